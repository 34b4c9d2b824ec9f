/*
 * Binds plugin entries to grid cells that show a cover image, a name and an add button. Item sizes
 * come from the adapter's width and height fields, and spacing comes from PluginUtil.cellGap. Both
 * are applied once when each holder is built, so they must be set before the list creates its
 * views. Taps on the image or the add button go to the shared onItemClick callback.
 */
package com.drarotia.launcher.main.home.plugins1

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemPluginCenterWetapBinding

class WeTapPluginItemAdapter : BaseRecyclerViewAdapter<Theme.UserThemePlugin>() {
    /**
     * Receives the tapped plugin; while it is null, taps do nothing.
     */
    var onItemClick: ((Theme.UserThemePlugin) -> Unit)? = null
    var itemWidth = 0
    var itemHeight = 0

    override fun getLayoutResId() = R.layout.layout_item_plugin_center_wetap
    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<Theme.UserThemePlugin> {
        LogUtils.d("itemViewWidth__" + itemWidth + "_____" + itemHeight)
        return ViewHolder(itemView, this)
    }

    class ViewHolder(itemView: View, private val adapter: WeTapPluginItemAdapter) :
        BaseRecyclerViewHolder<Theme.UserThemePlugin>(itemView) {
        private val binding: LayoutItemPluginCenterWetapBinding =
            LayoutItemPluginCenterWetapBinding.bind(itemView)

        /**
         * Sizes are fixed when the holder is created, so later changes to itemWidth or itemHeight
         * reach only newly created holders.
         */
        init {
            binding.image.layoutParams.apply {
                width = adapter.itemWidth
                height = adapter.itemHeight
                if (this is ViewGroup.MarginLayoutParams) {
                    val margin = PluginUtil.cellGap * 2
                    setMargins(margin, margin, margin, 0)
                }
            }
            binding.title.layoutParams.apply {
                width = adapter.itemWidth + PluginUtil.cellGap
                height = PluginUtil.cellGap * 2
            }
        }

        override fun update(item: Theme.UserThemePlugin, position: Int) {
            LogUtils.d("item view update___${position}")
            binding.image.load(item.cover)
            binding.title.text = item.name
            // Listeners are replaced on each bind so the callback receives the item currently
            // shown; a click is dropped when isThrottled(500L) reports true.
            binding.add.setOnClickListener {
                if (!isThrottled(500L)) adapter.onItemClick?.invoke(
                    item
                )
            }
            binding.image.setOnClickListener {
                if (!isThrottled(500L)) adapter.onItemClick?.invoke(
                    item
                )
            }
        }
    }
}
