/*
 * Binds each LockScreenItem into the lock screen item layout, showing its image, its name, an
 * optional use count and a marker when the item's type equals the lock screen type stored under
 * keyCurrentLockScreen. Tapping a row opens the preview route with the item's id, type and use
 * count.
 */
package com.drarotia.launcher.main.themestore.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemLockScreenBinding
import com.drarotia.launcher.main.lockscreen.LockScreenItem
import com.drarotia.launcher.main.themestore.extensions.bindUseCount
import com.drarotia.launcher.main.themestore.utils.GlideUtil
import com.drarotia.launcher.router.navigationV2

class LockScreenAdapter(
    list: MutableList<LockScreenItem>? = null
) : BaseRecyclerViewAdapter<LockScreenItem>(list) {

    /**
     * This is read on every bind, so changing it only affects rows bound afterwards; rows already
     * on screen keep their state until they are rebound.
     */
    var showUseCount = false

    override fun getLayoutResId(): Int {
        return R.layout.layout_item_lock_screen
    }

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<LockScreenItem> {
        return object : BaseRecyclerViewHolder<LockScreenItem>(itemView) {

            /**
             * The binding is created once per holder and reused across update calls as the holder
             * is recycled.
             */
            private val binding = LayoutItemLockScreenBinding.bind(
                itemView
            )

            @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
            override fun update(data: LockScreenItem, position: Int) {
                val item: LockScreenItem = data as LockScreenItem
                GlideUtil.loadRoundedImage(itemView.context, binding.image, item.imageRes, 6)
                binding.title.text = item.name
                if (showUseCount) {
                    binding.useNum.bindUseCount(item.useCount)
                } else {
                    binding.useNum.hide()
                }
                // The stored value is read from SPUtils on every bind. When nothing is stored, the
                // item whose type is themeLockScreen1 gets the marker.
                if (item.type == SPUtils.getInstance().getString("keyCurrentLockScreen", "themeLockScreen1")) {
                    binding.use.show()
                } else {
                    binding.use.invisible()
                }
                // 设置点击事件
                binding.root.setOnClickListener {
                    // Taps rejected by isThrottled(500L) return before any navigation.
                    if (isThrottled(500L)) {
                        return@setOnClickListener
                    }
                    // Each update replaces the click listener, so a recycled holder always
                    // navigates with the item it bound last.
                    val args = Bundle().apply {
                        putInt(
                            "type_id",
                            item.id
                        )
                        putString(
                            "type_lock_screen",
                            item.type
                        )
                        putInt("type_use_count", item.useCount)
                    }
                    it.navigationV2("drarotia://launcher/lock/preview", args)
                }
            }
        }
    }
}
