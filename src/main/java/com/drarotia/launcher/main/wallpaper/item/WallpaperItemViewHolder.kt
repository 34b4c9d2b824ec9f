/*
 * Holds one wallpaper item's binding and sets its label from the wallpaper's state. updateLabel
 * chooses the label in a fixed order: the wallpaper WallpaperService reports as applied gets the
 * applying label, then the default wallpaper id gets the default label, then dynamic wallpapers
 * get the dynamic label, and anything else has its label hidden. showLabel then sets the text,
 * padding, text colour and background for the chosen drawable and shows the view.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemItemBinding
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * 壁纸item
 *
 */

class WallpaperItemViewHolder(val binding: LayoutFragmentWallpaperItemItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val hexColors = arrayOf(
        "#FFFCF0",
        "#BAC0C1",
        "#BCAE93",
        "#C3B678",
        "#CAD3CB",
        "#6F7F77",
        "#6C717B",
    )

    val labelRefresher = ObserverDispatcher(this, 10)

    companion object {
        const val typeDefault = 0
    }

    var wallpaper: WallpaperStore? = null


    /**
     * Null or empty content hides the view and returns without reading drawable, so callers clear
     * the label by passing null.
     */
    fun showLabel(labelView: TextView, content: String?, drawable: Int) {
        if (StringUtils.isEmpty(content)) {
            labelView.hideView()
        } else {
            labelView.text = content
            // The applying background gets 11dp left and 2dp top padding with the title colour;
            // every other background gets 9dp and 3dp with white text.
            if (drawable == R.drawable.bg_theme_apply) {
                labelView.setPadding(
                    11.dpToPx(labelView),
                    2.dpToPx(labelView),
                    0,
                    0
                )
                labelView.setTextColor(
                    ContextCompat.getColor(
                        labelView.context,
                        Colors.colorTitle06
                    )
                )
            } else {
                labelView.setPadding(
                    9.dpToPx(labelView),
                    3.dpToPx(labelView),
                    0,
                    0
                )
                labelView.setTextColor(
                    ContextCompat.getColor(
                        labelView.context,
                        Colors.colorWhite01
                    )
                )
            }
            // Whenever content is non-empty, drawable has to be a real resource id, because it is
            // passed to getDrawable here.
            labelView.background = labelView.resources.getDrawable(drawable)
            labelView.showView()
        }
    }

    fun updateLabel(data: WallpaperStore?) {
        if (data != null) {
            val currentItem =
                WallpaperService.getInstance().currentWallpaperAlias.value
            // The applied check runs before the others, so an applied default or dynamic wallpaper
            // shows the applying label instead.
            if (currentItem?.item?.id == data.id) {
                showLabel(binding.label,
                    binding.label.resources.getString(R.string.apply_ing),
                    R.drawable.bg_theme_apply)
                return
            }
        }
        when (data?.id) {
            WallpaperService.defaultWallpaperId -> {
                showLabel(binding.label,
                    binding.label.resources.getString(R.string.default_wallpaper),
                    R.drawable.label_wallpaper_item_default)
            }
            else -> {
                // Null data counts as not dynamic here.
                if (data?.dynamic == true) {
                    showLabel(binding.label,
                        binding.label.resources.getString(R.string.dynamic_wallpaper),
                        R.drawable.label_wallpaper_item_dynamic)
                } else {
                    // The -1 drawable is never loaded, since null content hides the label first.
                    showLabel(binding.label, null, -1)
                }
            }
        }
    }
}
