/*
 * RecyclerView holder for a local wallpaper item that keeps the bound wallpaper and a
 * WallpaperChangeObserver tied to itself. The observer reads the wallpaper and binding back from
 * the holder and calls showLabel to style the label.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding

class WallpaperLocalViewHolder(
    val binding: LayoutFragmentMineLocalItemBinding,
    val itemClick: (MineWallpaperStore, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned by the binding code; while it is null, the observer always hides the label.
     */
    var wallpaper: MineWallpaperStore? = null

    val observer = WallpaperChangeObserver(this)

    // Shows the label with the given text and background, or hides it when there is no text
    fun showLabel(labelView: TextView, text: String?, drawableRes: Int) {
        // Both null and empty text hide the label and leave its padding, color and background
        // unchanged.
        if (StringUtils.isEmpty(text)) {
            labelView.gone()
            return
        }
        labelView.setText(text)
        // The applied background gets 11 dp left and 2 dp top padding with colorTitle06 text.
        // Every other drawable gets 9 dp and 3 dp with colorWhite01.
        when (drawableRes) {
            R.drawable.bg_theme_apply -> {
                labelView.setPadding(11.dp(labelView), 2.dp(labelView), 0, 0)
                labelView.setTextColor(ContextCompat.getColor(labelView.context, Colors.colorTitle06))
            }
            else -> {
                labelView.setPadding(9.dp(labelView), 3.dp(labelView), 0, 0)
                labelView.setTextColor(ContextCompat.getColor(labelView.context, Colors.colorWhite01))
            }
        }
        labelView.background = labelView.resources.getDrawable(drawableRes)
        labelView.visible()
    }

    companion object{
        @JvmField
        val defaultIndex = 0
    }
}
