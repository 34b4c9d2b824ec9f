/*
 * Binds Theme.UserThemePlugin items to the car play plugin item layout, with the name as title and
 * the cover loaded by Glide. Both the add button and the image forward the bound item to
 * onItemClickListener, dropping taps that isThrottled(500) reports as throttled. Image height is
 * fixed from itemViewHeight once per holder at creation.
 */
package com.drarotia.launcher.main.home.carplay

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemPluginCenterCarPlayBinding

class CarPlayPluginItemAdapter : BaseRecyclerViewAdapter<Theme.UserThemePlugin>() {

    var onItemClickListener: ((Theme.UserThemePlugin) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.layout_item_plugin_center_car_play

    /**
     * Only logged in the shown code.
     */
    var itemViewWidth = 0

    /**
     * Must be set before holders are created, since existing holders keep the height they were
     * given.
     */
    var itemViewHeight = 0

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<Theme.UserThemePlugin> {
        LogUtils.d("itemViewWidth__${itemViewWidth}_____${itemViewHeight}")
            return object : BaseRecyclerViewHolder<Theme.UserThemePlugin>(itemView) {

                private val binding: LayoutItemPluginCenterCarPlayBinding =
                    LayoutItemPluginCenterCarPlayBinding.bind(itemView)

                init {
                    // Applied once in the holder's init, not again on each update.
                    binding.image.layoutParams.height = itemViewHeight
                }

                override fun update(item: Theme.UserThemePlugin, _position: Int) {
                    LogUtils.d("item view update___$_position")
                    binding.run {
                        title.text = item.name
                        Glide.with(itemView).load(item.cover).into(image)
                        // Listeners are replaced on each update, so a recycled holder invokes the
                        // callback with its current item, not an earlier one.
                        add.setOnClickListener {
                            if (!isThrottled(500)) {
                                onItemClickListener?.invoke(item)
                            }
                        }
                        image.setOnClickListener {
                            if (!isThrottled(500)) {
                                onItemClickListener?.invoke(item)
                            }
                        }
                    }
                }
            }
    }

}
