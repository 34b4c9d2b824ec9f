/*
 * Binds the user's owned themes from the public items list into rows, one per Theme.MineTheme.
 * Each bind sets the update badge, icon, title and validity text, shows the in-use marker on the
 * row at selectedPosition, and attaches a MineThemeClickListener and a MineThemeLongClickListener
 * made for that row's binding and item. Deletion and paging go back to the owner through
 * onDeleteClick and onLoadMore. The adapter itself never changes items, so callers that edit the
 * list or selectedPosition must notify it.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding

class MineThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked each time the last row is bound while loadMoreEnabled is true, so it can fire more
     * than once for the same page.
     */
    var onLoadMore: (() -> Unit)? = null
    var onDeleteClick: ((Theme.MineTheme) -> Unit)? = null

    val items: ArrayList<Theme.MineTheme> = arrayListOf()
    var loadMoreEnabled = true
    var selectedPosition = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MineThemeItemViewHolder).apply {

            val item = items[position] as Theme.MineTheme
            // The selection is copied into a local, so the long-click listener keeps the value
            // from bind time rather than a later one.
            val itemSelectedPosition = selectedPosition
            // Wraps onDeleteClick so the listener reads the adapter's callback when it runs, not
            // the one that was set at bind time.
            val onDeleteClickLocal: ((Theme.MineTheme) -> Unit) = {
                onDeleteClick?.invoke(it)
            }
            binding.apply {
                if (item.hasUpdate) { // 有更新
                    themUpdate?.show()
                } else {
                    themUpdate?.hide()
                }

                // built-in themes (-1, -2) use bundled icons
                when (item.id) {
                    -1 -> {
                        icon.load(R.drawable.icon_laboratory_theme_default, 6)
                    }

                    -2 -> {
                        icon.load(R.drawable.icon_laboratory_theme1, 6)
                    }

                    else -> {
                        icon.load(item.cover, 6)
                    }
                }
                if (position == itemSelectedPosition) {
                    use.show()
                } else {
                    use.hide()
                }

                title.text = item.title

                // -1 shows the validity_forever2 text, and 0 shows the invalid flag and hides the
                // day text. Any other count, such as 30, is formatted into validity_days_format3.
                when (item.validDays) {
                    -1 -> {
                        invalid.invisible()
                        dayValid.text = root.context.getString(R.string.validity_forever2)
                        dayValid.show()
                    }

                    0 -> {
                        invalid.show()
                        dayValid.invisible()
                    }

                    else -> {
                        invalid.invisible()
                        dayValid.text = root.context.getString(R.string.validity_days_format3, item.validDays)
                        dayValid.show()
                    }
                }

                root.setOnClickListener(MineThemeClickListener(binding, item))
                root.setOnLongClickListener(
                    MineThemeLongClickListener(item, position, itemSelectedPosition, binding, onDeleteClickLocal)
                )

                // With 10 items, binding position 9 (items.size - 1) requests the next page.
                if (loadMoreEnabled) {
                    if (position >= items.size - 1) {
                        onLoadMore?.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LayoutFragmentThemeTabMineThemeItemBinding
        .inflate(LayoutInflater.from(parent.context))
        .apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the row is inflated without a parent,
            // so its layout params are set here.
            root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }
        .let {
            MineThemeItemViewHolder(it)
        }
}
