/*
 * Shows the chosen sort option as a title with an arrow, and opens a popup list of options when
 * tapped. Callers fill orderList and assign currentOrder. A tap opens the popup with currentOrder
 * marked. A pick is only passed to onFilterListener, so the title changes only when currentOrder
 * is assigned again.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sf.base.Wallpapger.SFWallpaperTypeFilterOption
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.rotate
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewFilterViewBinding

class OrderByButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: ViewFilterViewBinding
    /**
     * The popup gets this list itself when it opens, so it shows whatever the list holds at tap
     * time.
     */
    val orderList = mutableListOf<SFWallpaperTypeFilterOption>()
    private var currentOrderOption: SFWallpaperTypeFilterOption? = null
    var onFilterListener: ((SFWallpaperTypeFilterOption) -> Unit)? = null

    var currentOrder: SFWallpaperTypeFilterOption?
        get() = currentOrderOption
        set(value) {
            currentOrderOption = value
            binding.title.text = value?.text
            // A null order shows the title and the arrow in the white color.
            if (value != null) {
                binding.title.setTextColor(resolveColor(context, Colors.colorTitle01))
                binding.arrow.setImageTint(Colors.colorTitle01)
            } else {
                binding.title.setTextColor(resolveColor(context, Colors.colorWhite01))
                binding.arrow.setImageTint(Colors.colorWhite01)
            }
        }

    init {
        // Passing this as the parent attaches the inflated layout to this view.
        binding = ViewFilterViewBinding.inflate(LayoutInflater.from(context), this)

        setOnClickListener {

            // Ignore rapid repeated clicks
            if (isThrottled(500))
                return@setOnClickListener

            // The arrow stays flipped while the popup is open, and onDismiss turns it back to 0
            // degrees.
            binding.arrow.rotate(-180f)
            // The negative xOffset moves the popup 138 dp to the left of the title.
            showFilterPopupMenu(
                anchorView = binding.title,
                xOffset = -context.dpToPx(138),
                yOffset = context.dpToPx(10),
                selectedItem = currentOrder,
                filters = orderList,
                onShowText = { it.text },
                onFilterSelected = {
                    onFilterListener?.invoke(it)
                },
                onDismiss = {
                    binding.arrow.rotate(0f)
                }
            )
        }
    }
}
