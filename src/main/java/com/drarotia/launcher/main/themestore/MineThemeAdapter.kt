/*
 * Shows the user's owned themes as a list of rows. Each bind picks the icon source by id and marks
 * the row at selectedPosition as in use. It shows either the remaining validity or an invalid
 * marker, and attaches new tap and long-press listeners. Callers own items, selectedPosition and
 * both callbacks, and binding the last row asks loadMoreCallback for more while loadMoreEnabled is
 * true.
 */
package com.drarotia.launcher.main.themestore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.live2d.pay.ImageLoadHelper

class MineThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called from onBindViewHolder when the final row binds, and skipped while it is null or
     * loadMoreEnabled is false.
     */
    var loadMoreCallback: (() -> Unit)? = null
    /**
     * Receives the theme the user confirmed in the long-press dialog; the adapter itself never
     * removes it from items.
     */
    var deleteListener: ((Theme.MineTheme) -> Unit)? = null

    /**
     * Backing list, read by position and by getItemCount; callers fill and change it.
     */
    val items = ArrayList<Theme.MineTheme>()

    var loadMoreEnabled: Boolean = true
    /**
     * Index of the row treated as the applied theme, which gets the use marker and cannot be
     * deleted; -1 matches no row.
     */
    var selectedPosition: Int = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MineThemeItemViewHolder
        val item = items[position]
        // Copied once so the long-click listener keeps the value seen at this bind.
        val selectedPosition = selectedPosition
        val deleteClick: (Theme.MineTheme) -> Unit = { item ->
            deleteListener?.invoke(item)
        }
        val binding = vh.binding
        binding.run {
            // Ids -1 and -2 use bundled drawables, and every other id loads its cover image.
            when (item.id) {
                -2 -> ImageLoadHelper.loadDrawableRes(
                    icon,
                    "icon",
                    R.drawable.icon_laboratory_theme1,
                    icon,
                    6,
                    null,
                    4,
                    null
                )

                -1 -> ImageLoadHelper.loadDrawableRes(
                    icon,
                    "icon",
                    R.drawable.icon_laboratory_theme_default,
                    icon,
                    6,
                    null,
                    4,
                    null
                )

                else -> icon.load(item.cover, 6)
            }
            if (position == selectedPosition) {
                use.visible()
            } else {
                use.invisible()
            }
            tvTitle.text = item.title
            // Resize the left compound drawable to 14dp with 4dp padding
            if (UISwitch.resizeDrawables) {
                val drawable = dayValid.compoundDrawables
                if (drawable.isNotEmpty()) {
                    val leftDrawable = dayValid.compoundDrawables[0]
                    if (leftDrawable != null) {
                        leftDrawable.setBounds(
                            0,
                            0,
                            14.dp(dayValid),
                            14.dp(dayValid)
                        )
                        dayValid.setCompoundDrawables(leftDrawable, null, null, null)
                    }
                    dayValid.compoundDrawablePadding = 4.dp(dayValid)
                }
            }
            // A validDays of -1 shows a fixed label. A value of 0 shows the invalid marker, which
            // also blocks taps in ThemeClickListener. Any other count, such as 30, shows 30
            // followed by a unit suffix.
            when (item.validDays) {
                -1 -> {
                    invalid.gone()
                    dayValid.text = "永久"
                    dayValid.visible()
                }

                0 -> {
                    invalid.visible()
                    dayValid.gone()
                }

                else -> {
                    invalid.gone()
                    dayValid.text = item.validDays.toString() + "天"
                    dayValid.visible()
                }
            }

            // New listeners are built on every bind, so a recycled view captures this row's theme
            // and position instead of the previous row's.
            val clickListener = ThemeClickListener(
                binding,
                item
            )
            root.setOnClickListener(clickListener)
            val longClickListener = ThemeLongClickListener(
                item,
                position,
                selectedPosition,
                binding,
                deleteClick
            )
            root.setOnLongClickListener(longClickListener)
        }

        // With 10 items, binding position 9 fires the callback, and it fires again each time that
        // row rebinds.
        if (loadMoreEnabled && position >= items.size - 1) {
            loadMoreCallback?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MineThemeItemViewHolder(
            LayoutFragmentThemeTabMineThemeItemBinding.inflate(
                LayoutInflater.from(parent.context)
            ).apply {
                // Inflated without a parent, the root has no layout params; -1 and -2 give it the
                // parent's width and its content's height.
                root.layoutParams = RecyclerView.LayoutParams(
                    -1,
                    -2
                )
            }
        )
    }

    final override fun getItemCount() = items.size
}
