/*
 * Binds a list of VIP products to selectable cards in a RecyclerView. Each list element wraps a
 * product and an isSelected flag, and ListAdapter diffs each submitted list with ItemDiffCallback.
 * onBindViewHolder picks the card background from that flag and fills in the name, price and tags.
 * It also switches the bottom line between a renewal note and a struck-through original price. A
 * tap only forwards the product to onItemClick, and the adapter never changes isSelected itself,
 * so a new selection shows only once a list with updated flags is submitted.
 */
package com.drarotia.launcher.main.login.vip2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.User
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.VipProductItemBinding
import com.drarotia.launcher.utils.MoneyUtils

/**
 * onItemClick receives the product of the tapped row.
 */
class VipProductAdapter(val onItemClick: (User.VipProduct?) -> Unit) :
    ListAdapter<VipProductWrapper, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vip_product_item, parent, false)
        val binding = VipProductItemBinding.bind(view)
        return VipProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder ignores viewType and always returns a
        // VipProductViewHolder.
        holder as VipProductViewHolder
        val item = getItem(position)
        val productWrapper = item.vipProduct
        val isSelected = item.isSelected
        with(holder.binding) {
            // Both branches set the background on every bind, so a recycled card never keeps the
            // previous row's selected look.
            root.background = ContextCompat.getDrawable(
                root.context,
                if (isSelected) R.drawable.bg_vip_selected else R.drawable.login_open_vip_offer
            )
            if (productWrapper.discountTag.isNotEmpty()) {
                discountTag.show()
                discountTag.text = productWrapper.discountTag
            } else {
                discountTag.hide()
            }
            productName.text = productWrapper.name
            price.text = MoneyUtils.centsToYuan(productWrapper.sellingPrice)
            if (productWrapper.productType.isNotEmpty()) {
                productType.show()
                productType.text = productWrapper.productType
            } else {
                productType.gone()
            }
            if (productWrapper.renewalNote.isNotEmpty()) {
                renewNote.text = productWrapper.renewalNote
                // Holders are reused, so the strike-through must be cleared here; otherwise a card
                // that last showed a struck original price would also strike this note.
                renewNote.paintFlags =
                    renewNote.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                // With no note, the original price is struck through; other paint flags are kept.
                renewNote.paintFlags = renewNote.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                renewNote.text = root.context.getString(
                    R.string.original_price,
                    MoneyUtils.centsToYuan(productWrapper.originalPrice)
                )
            }
            // The listener is replaced on each bind so that it captures this row's product, not
            // the product of a row the holder showed before.
            holder.itemView.setOnClickListener {
                onItemClick(productWrapper)
            }
        }
    }
}
