/*
 * Shows paged theme goods as grid cards for the theme store. Paging supplies the items. The
 * DiffUtil callback matches items by id and redraws one whenever the old and new items are not
 * equal. onCreateViewHolder inflates a card binding. onBindViewHolder fills in the cover, usage
 * count, title, price and optional corner badges, then sets a click listener built from the holder
 * and the item.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.ThemeItemViewHolderBinding
import com.drarotia.launcher.main.themestore.v2.formatCount

class TabThemeAdapter : PagingDataAdapter<Theme.ThemeGoods, ThemeItemViewHolder>(diffCallback) {

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Theme.ThemeGoods>() {
                override fun areItemsTheSame(oldItem: Theme.ThemeGoods, newItem: Theme.ThemeGoods) =
                    oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Theme.ThemeGoods, newItem: Theme.ThemeGoods) =
                    oldItem == newItem
            }
    }



    override fun onBindViewHolder(holder: ThemeItemViewHolder, position: Int) {
        // getItem gives null for placeholders not yet loaded, and such rows keep whatever they
        // showed before.
        val data = getItem(position) ?: return
        val binding = holder.binding
        val favoriteCount=binding.favoriteCount
        val img = binding.img
        val theme_name = binding.themeName
        val price = binding.price
        val  rightBadgeIcon=binding.rightBadgeIcon
        val  leftBadgeIcon=binding.leftBadgeIcon
        img.load(data.cover, 6)
        // A zero or negative count clears the text, so a recycled card never shows the previous
        // item's count.
        if (data.useCount > 0) {
            favoriteCount.text = data.useCount.formatCount()
        } else {
            favoriteCount.text = null
        }
        theme_name.text=data.title
        if(data.isFree){
            price.text= holder.itemView.context.getString(R.string.free)
        }else{
            // The price is divided by 100 and shown with two decimals, e.g. 1990 becomes "19.90".
            // String.format uses the default locale's decimal separator.
            price.text= price.context.getString(R.string.starting_price,String.format("%.2f",data.price/100.00))
        }

        // Each badge is shown and loaded only for a non-blank tag and hidden otherwise, because a
        // recycled holder may still show an earlier badge.
        if(data.imgTag.isNotBlank()){
            rightBadgeIcon.show()
            rightBadgeIcon.load(data.imgTag)
        }else {
            rightBadgeIcon.hide()
        }

        if(data.leftImgTag.isNotBlank()){
            leftBadgeIcon.show()
            leftBadgeIcon.load(data.leftImgTag)
        }else {
            leftBadgeIcon.hide()
        }
        // Each bind sets a new listener in place of the old one, so a click acts on the item now
        // shown.
        holder.itemView.setOnClickListener(ThemeItemClickListener(holder,data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemViewHolder {
        var binding= ThemeItemViewHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ThemeItemViewHolder(binding)
    }


}
