/*
 * Shows rhythm resources in a RecyclerView where each card holds a live VisualizeWebView preview,
 * a title and a check mark. Items are diffed by rhythmId; a change that keeps rhythmId and
 * rhythmColorId yields payload true, which rebinds only the selection, while other changes rebind
 * fully and reload the preview only if id or color changed. Every created Holder is tracked, so
 * setRunning can toggle all previews at once and releaseAll can destroy their WebViews. A preview
 * animates only while running is set and its item is attached to a window, which is checked again
 * on attach, detach and recycle.
 */
package com.drarotia.launcher.builtin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drarotia.launcher.shadow.visualize.RhythmResource
import com.drarotia.launcher.view.web.VisualizeWebView
import com.drarotia.launcher.visualize.databinding.LayoutItemLocalRhythmBinding

/**
 * 本地律动列表适配器
 * 封装列表渲染、选中状态和数据资源管理
 */
class LocalRhythmAdapter(
    private val onClick: (RhythmResource) -> Unit,
    internal val onLongClick: (RhythmResource) -> Unit = {}
) : ListAdapter<RhythmResource, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RhythmResource>() {
    // Identity is rhythmId alone, so two entries sharing a rhythmId are treated as the same item
    // when diffing.
    override fun areItemsTheSame(old: RhythmResource, new: RhythmResource) = old.rhythmId == new.rhythmId
    override fun areContentsTheSame(old: RhythmResource, new: RhythmResource) = old == new
    // Called only when items are the same (rhythmId equal) but contents differ: payload true when
    // the color is unchanged, null for a full rebind when the color changed.
    override fun getChangePayload(old: RhythmResource, new: RhythmResource) =
        if (old.rhythmId == new.rhythmId && old.rhythmColorId == new.rhythmColorId) true else null
}) {

    // rhythmId of the checked card, or null when none is checked.
    private var selectedId: Int? = null
    // Every Holder ever created, including recycled ones that are off screen; entries are removed
    // only by releaseAll.
    private val holders = mutableSetOf<Holder>()
    // JvmName renames the generated setter so it does not clash on the JVM with
    // setRunning(Boolean) below.
    @set:JvmName("assignRunning")
    var running = false

    // 释放所有 Holder 内的 WebView
    fun releaseAll() {
        // Holders still shown after this keep webView null and an empty preview container, because
        // only newly created holders build a new WebView.
        holders.forEach { h ->
            h.webView?.destroy()
            h.bind.previewContainer.removeAllViews()
            h.webView = null
        }
        holders.clear()
    }

    /** 设置是否运行动画, 仅对已附加到窗口的项生效 */
    fun setRunning(value: Boolean) {
        running = value
        holders.forEach { h ->
            h.webView?.builtinRunning = value && h.itemView.isAttachedToWindow
        }
    }

    // 刷新选中项
    fun setSelectedId(id: Int?) {
        val old = selectedId
        // Re-selecting the current id returns early and triggers no rebind.
        if (old == id) return
        selectedId = id
        // Walks the whole list but notifies only the old and new positions, with payload true, so
        // only their check marks are rebound.
        currentList.forEachIndexed { index, rhythm ->
            if (old != null && rhythm.rhythmId == old) {
                notifyItemChanged(index, true)
            } else if (id != null && rhythm.rhythmId == id) {
                notifyItemChanged(index, true)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // With change animations off, notifyItemChanged rebinds the same holder in place instead
        // of cross-fading into a second holder with its own WebView.
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bindItem(getItem(position))
    }

    // Payload true comes from setSelectedId or getChangePayload; any other mix of payloads falls
    // back to a full bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val h = holder as Holder
        if (payloads.isEmpty()) {
            h.bindItem(getItem(position))
        } else if (payloads.all { it == true }) {
            h.bindSelection(getItem(position))
        } else {
            h.bindItem(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemLocalRhythmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        // Registering here lets setRunning and releaseAll reach holders that are not currently
        // bound.
        holders.add(holder)
        return holder
    }

    // 附加到窗口后再同步动画运行状态
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as Holder).let { h ->
            h.itemView.post { h.webView?.builtinRunning = running && h.itemView.isAttachedToWindow }
        }
    }

    // 滚出即停止动画
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as Holder).webView?.builtinRunning = false
    }

    // The WebView and its bound id/color are kept, so rebinding the same rhythm and color later
    // skips loadBuiltin.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as Holder).webView?.builtinRunning = false
    }

    inner class Holder(val bind: LayoutItemLocalRhythmBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Stays null if construction failed in init; every use goes through ?. so the card then
         * shows no preview.
         */
        var webView: VisualizeWebView? = null
        /**
         * boundId and boundVariant record what the WebView last loaded and are compared in
         * bindItem to avoid reloading.
         */
        private var boundId: Int? = null
        private var boundVariant: Int? = null

        init {
            // 预览复用同一个 VisualizeWebView 实例, 由 builtinRunning 在滚动/可见性间切换动画
            webView = runCatching { VisualizeWebView(bind.root.context) }.getOrNull()
            webView?.let {
                // -1 is MATCH_PARENT, so the preview fills the container in both directions.
                bind.previewContainer.addView(it, FrameLayout.LayoutParams(-1, -1))
            }
        }

        // 绑定卡片内容
        fun bindItem(item: RhythmResource) {
            // 注册表中找到对应 rhythm, 拿不到则跳过
            val style = BuiltinRhythms.findStyle(item.rhythmId) ?: return
            bind.tvTitle.setText(style.title)
            bind.root.contentDescription = bind.tvTitle.text
            // Example: a rebind after only the selection changed finds the same id and color and
            // keeps the loaded page.
            if (boundId != item.rhythmId || boundVariant != item.rhythmColorId) {
                webView?.loadBuiltin(item.rhythmId, item.rhythmColorId, preview = true)
                boundId = item.rhythmId
                boundVariant = item.rhythmColorId
            }
            webView?.builtinRunning = running && itemView.isAttachedToWindow
            bindSelection(item)
        }

        // 同步选中状态和点击事件
        fun bindSelection(item: RhythmResource) {
            val checked = selectedId == item.rhythmId
            bind.viewCheck.isVisible = checked
            bind.ivCheck.isVisible = checked
            // Listeners are set again on every bind, so the closures capture the current item,
            // including after a selection-only rebind.
            bind.root.setOnClickListener {
                onClick(item)
            }
            bind.root.setOnLongClickListener {
                onLongClick(item)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
}
