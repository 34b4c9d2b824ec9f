/*
 * Shows the icons of locally installed apps in a three-column grid centred in a frame, and turns
 * taps and long presses on it into launcher actions. The list comes from the apps LiveData of
 * LocalAppService, observed only while the view is attached; each emission replaces apps and
 * redraws the adapter. Taps call handleClick if it is set and otherwise post
 * EventPluginInnerLaunch, and they do nothing while navigatorBarEnabled is true. Touches on the
 * frame go through its own click listeners, and touches over the grid go through
 * GestureTouchListener.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.EventPluginInnerLaunch
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import org.greenrobot.eventbus.EventBus

class HomeLocalAppIconView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Watches touches passing through the grid so that taps and long presses on icons act like
     * taps on the whole widget. It returns what SimpleOnItemTouchListener returns, which is false,
     * so the grid keeps handling its own events.
     */
    private class GestureTouchListener(
        context: Context,
        private val view: HomeLocalAppIconView2,
    ) : RecyclerView.SimpleOnItemTouchListener() {

        private class GestureListener(private val view: HomeLocalAppIconView2) : GestureDetector.SimpleOnGestureListener() {
            /**
             * Returning true makes gestureDetector.onTouchEvent report true on the finger-up of a
             * tap, and that is what triggers the click in onInterceptTouchEvent.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true;
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)

                // Inside the grid a long press both runs handleLongClick and posts
                // EventEditModeStateChange, with no throttle; the frame's long-click listener does
                // only one of the two.
                view.handleLongClick?.invoke()
                EventBus.getDefault().post(EventEditModeStateChange())
            }
        }

        private val gestureDetector = GestureDetector(context, GestureListener(view))

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            // The detector is called first so it sees every event, even while navigatorBarEnabled
            // is true; a recognised tap is acted on only when the bar is off.
            if (gestureDetector.onTouchEvent(event) && !navigatorBarEnabled) {
                view.handleClick?.let {
                    it()
                } ?: run {
                    EventBus.getDefault().post(EventPluginInnerLaunch())
                }
            }
            return super.onInterceptTouchEvent(rv, event)
        }
    }

    inner class AppAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Three icons per row share the plugin cell width minus gaps, margins and spacing
            val size =
                (PluginUtil.cellSize * row - 2 * PluginUtil.cellGap - margin * 2 - spacing * 4) / 3
            return AppViewHolder(AppCompatImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(size, size)
            })
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The position indexes apps directly, so apps must only change together with a
            // notifyDataSetChanged call, as appsObserver does.
            val icon = apps[position].icon
            (holder.itemView as AppCompatImageView).load(icon, radius)
        }

        override fun getItemCount() = apps.size

        private inner class AppViewHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView)

    }


    val apps = arrayListOf<LocalAppInfo>()

    private val appsObserver = Observer<List<LocalAppInfo>?> {
        apps.clear()
        // A null emission clears the grid instead of failing.
        apps.addAll(it ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    val adapter = AppAdapter(context)
    var handleClick: (() -> Unit)? = null
    var handleLongClick: (() -> Unit)? = null
    /**
     * row, spacing, margin and radius start at these defaults and are overwritten from XML in
     * init. The adapter reads them only when it creates or binds a holder, so a later change
     * affects only holders created or bound afterwards.
     */
    var row: Int = 1
    var spacing = 2
    var margin = 6
    var radius = 3

    init {
        val view = RecyclerView(context)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        context.obtainStyledAttributes(attrs, R.styleable.HomeLocalAppIconView2).apply {
            row = getInt(R.styleable.HomeLocalAppIconView2_row, 1)
            // spacing and margin are read as dimensions and truncated to whole pixels, so 2.6 px
            // becomes 2.
            spacing = getDimension(R.styleable.HomeLocalAppIconView2_spacing, context.dpToPx(2).toFloat())
                .toInt()
            margin = getDimension(R.styleable.HomeLocalAppIconView2_margin, context.dpToPx(6).toFloat())
                .toInt()
            radius = getInt(R.styleable.HomeLocalAppIconView2_radius, 3)
        }

        view.layoutManager =
            GridLayoutManager(context, 3)
        view.adapter = adapter
        // Pads every icon by spacing on all four sides.
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = this@HomeLocalAppIconView2.spacing
                outRect.right = this@HomeLocalAppIconView2.spacing
                outRect.top = this@HomeLocalAppIconView2.spacing
                outRect.bottom = this@HomeLocalAppIconView2.spacing
            }
        })
        view.addOnItemTouchListener(GestureTouchListener(context, this))

        setOnClickListener {
            // The click is dropped whenever isThrottled(500) returns true.
            if (isThrottled(500)) return@setOnClickListener
            if (!navigatorBarEnabled){
                handleClick?.let {
                    it()
                } ?: run {
                    EventBus.getDefault().post(EventPluginInnerLaunch())
                }
            }
        }

        setOnLongClickListener {
            // Returns true even when throttled, so the long press is still consumed and no click
            // follows it.
            if (isThrottled(500)) return@setOnLongClickListener true
            handleLongClick?.let {
                it()
            } ?: run {
                EventBus.getDefault().post(EventEditModeStateChange())
            }
            true
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with removeObserver in onDetachedFromWindow. observeForever has no
        // lifecycle owner, so only that call stops the updates.
        LocalAppService.getInstance().apps.observeForever(appsObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalAppService.getInstance().apps.removeObserver(appsObserver)
    }
}
