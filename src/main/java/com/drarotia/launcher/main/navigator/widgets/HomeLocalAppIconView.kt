/*
 * Shows local app icons in a RecyclerView with a three-column grid, built in code. The adapter
 * reads the public apps list by position. An ObserverDispatcher of type 4 is added to
 * LocalAppService's apps LiveData only while this view is attached to a window. It is taken off
 * again on detach, so attaching and detaching repeatedly keeps exactly one registration.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * Grid of up to nine local app icons, three a row. ObserverDispatcher type 4 fills [apps] from
 * LocalAppService and redraws through [adapter] (as HomeLocalAppIconView2 does with its own
 * observer).
 */
class HomeLocalAppIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The adapter reads this list directly with no copy, so a change shows only after a notify
     * call on adapter.
     */
    val apps = arrayListOf<LocalAppInfo>()

    /**
     * One instance lives as long as the view, so removeObserver on detach removes the same object
     * that observeForever added.
     */
    private val appsObserver = ObserverDispatcher(this, 4)

    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each icon is a fixed 40 dp square converted to pixels.
            val size = parent.context.dpToPx(40)
            // The image view is the item view itself, which is why onBindViewHolder can cast
            // itemView straight to AppCompatImageView.
            return object : RecyclerView.ViewHolder(AppCompatImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
            }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as AppCompatImageView).load(apps[position].icon, 3)
        }

        override fun getItemCount() = apps.size
    }

    init {
        addView(RecyclerView(context).apply {
            // Three spans: seven apps lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(context, 3)
            // The qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@HomeLocalAppIconView.adapter
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so this registration lasts until the matching
        // removeObserver in onDetachedFromWindow.
        LocalAppService.getInstance().apps.observeForever(appsObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this removal the LiveData would keep this view referenced and keep calling its
        // observer after the view leaves the window.
        LocalAppService.getInstance().apps.removeObserver(appsObserver)
    }
}
