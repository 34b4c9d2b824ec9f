/*
 * Binds Theme.UserThemePlugin entries to recycler rows that show a title and a cover image loaded
 * with Glide. Taps on either the image or the add button go to onItemClick. Each holder reads
 * itemViewHeight once, when it is created, so it should be set before any rows exist.
 */
package com.drarotia.launcher.u_tab_pro

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemPluginCenterUTabProBinding

internal class CarPlayPluginItemAdapter : BaseRecyclerViewAdapter<Theme.UserThemePlugin>() {
    var onItemClick: ((plugin: Theme.UserThemePlugin) -> Unit)? = null

    /**
     * Only logged in createViewHolder; no layout here reads it.
     */
    var itemViewWidth = 0

    var itemViewHeight = 0


    override fun getLayoutResId(): Int {
        return R.layout.layout_item_plugin_center_u_tab_pro
    }

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<Theme.UserThemePlugin> {
        LogUtils.d("itemViewWidth__${itemViewWidth}_____$itemViewHeight")
        return PluginItemViewHolder(itemView)
    }

    private inner class PluginItemViewHolder(itemView: View) :
        BaseRecyclerViewHolder<Theme.UserThemePlugin>(itemView) {
        private val itemViewBinding = LayoutItemPluginCenterUTabProBinding.bind(itemView)

        /**
         * The height is applied once per holder, so a later change to itemViewHeight reaches only
         * rows created after it. At the default of 0 the image gets zero height.
         */
        init {
            itemViewBinding.image.layoutParams.height = itemViewHeight
        }

        override fun update(item: Theme.UserThemePlugin, position: Int) {
            val plugin = item
            LogUtils.d("item view update___$position")
            itemViewBinding.title.text = plugin.name
            Glide.with(itemView)
                .load(plugin.cover)
                .into(itemViewBinding.image)

            // Listeners are set again on every bind so they capture this position's plugin rather
            // than one a recycled view showed before. A tap is dropped whenever isThrottled(500)
            // returns true.
            itemViewBinding.add.setOnClickListener {
                if (!isThrottled(500)) {
                    onItemClick?.invoke(plugin)
                }
            }
            itemViewBinding.image.setOnClickListener {
                if (!isThrottled(500)) {
                    onItemClick?.invoke(plugin)
                }
            }
        }
    }
}
