/*
 * Holds one item view of the local wallpaper list, its pixel size and the wallpaper it shows. The
 * size is fixed when the holder is built, from the screen orientation at that moment, so an
 * existing holder keeps its size after a later rotation. bindLabel shows or hides a text badge and
 * styles it according to its background drawable.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.main.controller.item.ItemActionController

class WallpaperLocalViewHolder(val binding: LayoutFragmentWallpaperLocalItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val cornerRadius = itemView.dpToPx(6f)

    val itemWidth: Int
    val itemHeight: Int

    init {
        val landscape = ScreenUtils.isLandscape()
        // Landscape items are 240 by 135 dp and portrait items are 162 by 288 dp, each converted
        // to pixels by dpToPx.
        itemWidth = itemView.dpToPx(if (landscape) 240f else 162f)
        itemHeight = itemView.dpToPx(if (landscape) 135f else 288f)
    }

    val itemController = ItemActionController(this, 13)

    var wallpaper: MineWallpaperStore? = null

    /**
     * A null or empty info hides the label with gone(). Otherwise the text, padding, text colour
     * and background are set, and then the label is shown.
     */
    fun bindLabel(label: TextView, info: String?, bg: Int) {
        if (StringUtils.isEmpty(info)) {
            label.gone()
        } else {
            label.text = info
            // The bg_theme_apply background gets left and top padding of 11 and 2 through toPx and
            // colorTitle06 text. Any other background gets 9 and 3 with colorWhite01. Right and
            // bottom padding are 0 in both cases.
            if (bg == R.drawable.bg_theme_apply) {
                label.setPadding(11.toPx(label), 2.toPx(label), 0, 0)
                label.setTextColor(ContextCompat.getColor(label.context, Colors.colorTitle06))
            } else {
                label.setPadding(9.toPx(label), 3.toPx(label), 0, 0)
                label.setTextColor(ContextCompat.getColor(label.context, Colors.colorWhite01))
            }
            label.background = label.resources.getDrawable(bg)
            label.show()
        }
    }
}
