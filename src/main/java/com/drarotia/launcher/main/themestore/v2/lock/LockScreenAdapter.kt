/*
 * Shows lock screen entries as grid cells, each with an image, a name, an optional use count and
 * an in-use badge, and opens a preview screen when a cell is tapped. The owner fills items and
 * then notifies the adapter; nothing here refreshes on its own. The badge depends on both
 * selectedId and the stored current lock screen type, so a cell can be marked even with no
 * selection set.
 */
package com.drarotia.launcher.main.themestore.v2.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutItemTabLockScreenBinding
import com.drarotia.launcher.main.lockscreen.LockScreenItem
import com.drarotia.launcher.main.themestore.extensions.bindUseCount
import com.drarotia.launcher.router.navigationV2

class LockScreenAdapter : RecyclerView.Adapter<LockScreenAdapter.LockScreenViewHolder>() {

    var showUseCount = false
    /**
     * Filled and cleared directly by the owner, which must call a notify method afterwards for the
     * grid to change.
     */
    val items = ArrayList<LockScreenItem>()

    /** Called with the id of the lock screen to select; the owner decides what selecting does. */
    var onSelectListener: ((Int) -> Unit)? = null
    /**
     * -1 stands for no selection.
     */
    private var selectedId = -1

    /** Marks the lock screen with this id as in use. */
    fun setSelectItem(id: Int) {
        selectedId = id
        // Every cell is rebound because the old and new marked cells are not tracked.
        notifyDataSetChanged()
    }

    /** Clears the mark set by setSelectItem. */
    fun cancelSelectItem() {
        selectedId = -1
        notifyDataSetChanged()
    }

    inner class LockScreenViewHolder(
        val binding: LayoutItemTabLockScreenBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LockScreenViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.image.load(item.imageRes, 6)
        binding.title.text = item.name
        val useNumView = binding.useNum
        // When false, the use count view is hidden in every cell.
        if (showUseCount) {
            useNumView.bindUseCount(item.useCount)
        } else {
            useNumView.gone()
        }
        // Mark the lock screen that is currently in use
        if (item.id == selectedId || item.type == SPUtils.getInstance().getString("keyCurrentLockScreen", "themeLockScreen1")) {
            binding.use.visible()
        } else {
            binding.use.invisible()
        }
        binding.root.setOnClickListener {
            // Taps for which isThrottled(500) reports true are dropped, so one fast double tap
            // does not open two previews.
            if (isThrottled(500)) return@setOnClickListener
            val args = Bundle()
            // The preview receives the id, type and use count under these keys.
            args.putInt("type_id", item.id)
            args.putString("type_lock_screen", item.type)
            args.putInt("type_use_count", item.useCount)
            it.navigationV2("drarotia://launcher/lock/preview", args)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockScreenViewHolder {
        // The view is not attached to parent here because RecyclerView attaches item views itself.
        return LockScreenViewHolder(LayoutItemTabLockScreenBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_tab_lock_screen, parent, false)
        ))
    }
}
