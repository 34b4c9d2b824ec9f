/*
 * Shows paged purchase orders in a RecyclerView, one row per order with its number, subject, price
 * and a status badge. Paging supplies the items. The diff callback decides which rows to keep or
 * redraw. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it. A tap on the
 * pay view is passed to onItemClick together with the order bound to that row.
 */
package com.drarotia.launcher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.extensions.visibleIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPurchaseOrderBinding
import com.drarotia.launcher.utils.MoneyUtils

class PurchaseOrderAdapter(
    val onItemClick: (view: View, order: ShortPlay.ShortVideoVipOrder) -> Unit
) : PagingDataAdapter<ShortPlay.ShortVideoVipOrder, PurchaseOrderViewHolder>(ITEM_DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same order when orderSn matches. They are redrawn when == reports any
         * difference, so a status change on the same orderSn rebinds the row in place.
         */
        private val ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShortPlay.ShortVideoVipOrder>() {
            override fun areItemsTheSame(
                oldItem: ShortPlay.ShortVideoVipOrder,
                newItem: ShortPlay.ShortVideoVipOrder
            ) = oldItem.orderSn == newItem.orderSn

            override fun areContentsTheSame(
                oldItem: ShortPlay.ShortVideoVipOrder,
                newItem: ShortPlay.ShortVideoVipOrder
            ) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: PurchaseOrderViewHolder, position: Int) {
        // getItem returns null for a placeholder when paging placeholders are on; the holder then
        // keeps whatever it showed before.
        getItem(position)?.let { item ->
            with(holder.binding) {
                tvOrderSn.text = root.context.getString(R.string.order_number, item.orderSn)
                tvVipDesc.text = item.subject
                tvPrice.text = "¥" + MoneyUtils.centsToYuan(item.amount)
                tvPay.visibleIf(item.status != ShortPlay.PaymentStatus.UNPAID)
                // The listener is set again on every bind, so a recycled holder reports the order
                // bound now. A click within 500 ms, as judged by isThrottled, is dropped.
                tvPay.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    onItemClick(it, item)
                }
                // Any status other than UNPAID or PAID falls to the else branch and shows the
                // expired label and background.
                when (item.status) {
                    ShortPlay.PaymentStatus.UNPAID -> {
                        tvOrderState.text = root.context.getString(R.string.pending_payment)
                        tvOrderState.setBackgroundResource(R.drawable.shape_re_r0r12r12r0_gradient_d93575_ee5b37)
                    }

                    ShortPlay.PaymentStatus.PAID -> {
                        tvOrderState.text = root.context.getString(R.string.payment_success)
                        tvOrderState.setBackgroundResource(R.drawable.shape_re_r0r12r12r0_gradient_3473df_2b61de)
                    }

                    else -> {
                        tvOrderState.text = root.context.getString(R.string.expired)
                        tvOrderState.setBackgroundResource(R.drawable.shape_re_r0r12r12r0_solid_1affffff)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseOrderViewHolder {
        return PurchaseOrderViewHolder(
            LayoutItemPurchaseOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
