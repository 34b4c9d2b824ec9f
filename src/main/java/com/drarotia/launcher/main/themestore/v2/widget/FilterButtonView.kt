/*
 * Shows the current wallpaper ratio filter as a title with an arrow, and opens a popup listing
 * ratioList when tapped. Setting currentRatio restyles the title. Picking a popup entry only calls
 * onFilterListener, so the owner must assign currentRatio itself for the title to change. The
 * arrow turns to -180 degrees while the popup is open and back to 0 when it is dismissed.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sf.base.Wallpapger.SFWallpaperRatio
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.rotate
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewFilterViewBinding

class FilterButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewFilterViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read at each click and passed to the popup, so its contents at tap time are what gets
     * listed.
     */
    val ratioList = arrayListOf<SFWallpaperRatio>()
    var onFilterListener: ((SFWallpaperRatio) -> Unit)? = null
    var currentRatio: SFWallpaperRatio? = null
        set(value) {
            field = value
            // A null ratio and an empty ratio string both show the all_v2 text.
            binding.title.text = value?.ratio?.ifEmpty {
                context.getString(R.string.all_v2)
            } ?: context.getString(R.string.all_v2)
            // Highlighting depends only on nullness, so a ratio with an empty string still gets
            // the title color while reading as all_v2.
            if (value != null) {
                binding.title.setTextColor(
                    context.contextColor(
                        Colors.colorTitle01
                    )
                )
                binding.arrow.setImageTint(Colors.colorTitle01)
            } else {
                binding.title.setTextColor(context.contextColor(Colors.colorWhite01))
                binding.arrow.setImageTint(Colors.colorWhite01)
            }
        }

    init {
        setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            binding.arrow.rotate(-180f)
            showFilterPopupMenu(
                anchorView = binding.title,
                xOffset = -context.dpToPx(138),
                yOffset = context.dpToPx(10),
                selectedItem = currentRatio,
                filters = ratioList,
                onShowText = { it.ratio.ifEmpty { context.getString(R.string.all_v2) } },
                onFilterSelected = { filter ->
                    onFilterListener?.invoke(filter)
                },
                onDismiss = { binding.arrow.rotate(0f) }
            )
        }
    }
}
