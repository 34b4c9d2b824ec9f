/*
 * Wraps a RecyclerView in a FrameLayout to add pull-to-refresh and load-more at the end of the
 * list. A header with a spinner and status text sits above the list and a footer text sits at the
 * bottom; translationY keeps both out of view. onInterceptTouchEvent records where a touch starts
 * and takes over downward drags when the list is at its top. onTouchEvent then moves the header
 * and calls onRefresh on release, while a scroll listener calls onLoadMore at the last item.
 * Callers must call finishRefresh and finishLoadMore to clear the busy flags that block repeat
 * triggers.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.R

class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val recyclerView: RecyclerView
    internal val headerView: LinearLayout
    private val loadMoreView: TextView
    /**
     * Header height in pixels, which is also the largest pull offset and the threshold for
     * starting a refresh; for example, 60 dp at density 2 gives 120 px.
     */
    internal val headerHeight = 60.dpToPx()
    var enableRefresh = false
    /**
     * Set on a release past the threshold and cleared only by finishRefresh; while it is true,
     * downward drags are not intercepted and the header text is not changed.
     */
    private var isRefreshing = false
    /**
     * Blocks further onLoadMore calls until finishLoadMore clears it.
     */
    private var isLoadingMore = false
    /**
     * Set in onInterceptTouchEvent on ACTION_DOWN and read by onTouchEvent, so the pull distance
     * is measured from where the finger first touched.
     */
    private var touchStartY = 0f
    var enableLoadMore = false
    private var listener: OnRefreshLoadMoreListener? = null

    init {
        val loadMoreHeight = 50.dpToPx()
        recyclerView = RecyclerView(context)
        headerView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, headerHeight)
            val progressBar = ProgressBar(context).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#25d9d0"))
                visibility = VISIBLE
                tag = "progress"
            }
            val textView = TextView(context).apply {
                text = context.getString(R.string.pull_to_refresh)
                setTextColor(ColorStateList.valueOf(Color.parseColor("#25d9d0")))
                gravity = Gravity.CENTER_VERTICAL
                setPadding(10.dpToPx(), 0, 0, 0)
                tag = "text"
            }
            addView(progressBar, 22.dpToPx(), 22.dpToPx())
            addView(textView)
        }
        loadMoreView = TextView(context).apply {
            text = context.getString(R.string.load_more)
            gravity = Gravity.CENTER
            val params = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, loadMoreHeight).apply {
                gravity = Gravity.BOTTOM
            }
            layoutParams = params
        }
        enableRefresh = true
        enableLoadMore = true
        addView(recyclerView)
        addView(headerView)
        addView(loadMoreView)
        // Header and footer start hidden outside the visible area
        headerView.translationY = -headerHeight.toFloat()
        loadMoreView.translationY = loadMoreHeight.toFloat()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolls toward later items (dy > 0) can trigger loading, and only with a
                // LinearLayoutManager; with any other layout manager it never triggers.
                if (enableLoadMore && !isLoadingMore && dy > 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // An adapter must be attached before the list scrolls, because a null
                        // adapter throws here.
                        val itemCount = recyclerView.adapter!!.itemCount
                        // Fires only when the final item is fully on screen; for example, with 20
                        // items the last completely visible position must be 19.
                        if (lastVisibleItemPosition == itemCount - 1) {
                            isLoadingMore = true
                            loadMoreView.translationY = 0f
                            loadMoreView.text = context.getString(R.string.loading)
                            listener?.onLoadMore()
                        }
                    }
                }
            }
        })
    }

    /**
     * Converts dp to pixels and truncates toward zero; for example, 22 dp at density 2.625 is
     * 57.75, which gives 57 px.
     */
    fun Int.dpToPx(): Int = (this * resources.displayMetrics.density).toInt()

    fun setOnRefreshLoadMoreListener(l: OnRefreshLoadMoreListener) {
        listener = l
    }

    /** Ends a refresh: the header slides back out of view. */
    fun finishRefresh() {
        isRefreshing = false
        headerView.animate().translationY(-headerHeight.toFloat()).setDuration(300).start()
    }

    /** Ends a load-more: the footer moves back below the list. */
    fun finishLoadMore() {
        isLoadingMore = false
        // Uses the footer's layout height, the 50 dp value set in init, to move it back out of
        // view.
        loadMoreView.translationY = loadMoreView.layoutParams.height.toFloat()
    }

    /** Lets the footer offer more data again. */
    fun resetNoMoreData() {
        // Only restores the text that onScrolled replaced with the loading string; the footer's
        // position and the flags stay unchanged.
        loadMoreView.text = context.getString(R.string.load_more)
    }

    /**
     * Returning true on a qualifying move sends the rest of the gesture to this layout's
     * onTouchEvent, so the list does not scroll during that drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableRefresh) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - touchStartY
                // Take over a downward pull once the list is at its top
                if (dy > 0 && !recyclerView.canScrollVertically(-1) && !isRefreshing) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableRefresh) {
            return super.onTouchEvent(event)
        }
        val headerView = this.headerView
        // Depends on the tag given to the header text in init.
        val textView = headerView.findViewWithTag<TextView>("text")
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Halve the finger distance to damp the pull
                val dy = (event.y - touchStartY) / 2
                if (dy > 0) {
                    // The offset is -headerHeight plus the damped distance, capped at
                    // headerHeight. With a 120 px header, a 200 px drag gives dy 100 and an offset
                    // of -20. A 300 px drag gives an offset of 30, and a 600 px drag is capped at
                    // 120.
                    if (-headerHeight + dy <= headerHeight) {
                        headerView.translationY = -headerHeight + dy
                    } else {
                        headerView.translationY = headerHeight.toFloat()
                    }
                    if (!isRefreshing) {
                        // The text switches at the same point as the release check below, because
                        // -headerHeight + dy is above zero exactly when dy is above headerHeight.
                        textView.text = if (dy > headerHeight) {
                            context.getString(R.string.release_to_refresh)
                        } else {
                            context.getString(R.string.pull_to_refresh)
                        }
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A positive offset means the pull passed the threshold: the header locks fully
                // visible at 0 and onRefresh runs. A shorter pull animates the header back up over
                // 300 ms.
                if (headerView.translationY > 0) {
                    val refreshTextView = headerView.findViewWithTag<TextView>("text")
                    isRefreshing = true
                    headerView.translationY = 0f
                    refreshTextView.text = context.getString(R.string.refreshing)
                    listener?.onRefresh()
                } else {
                    headerView.animate().translationY(-headerHeight.toFloat()).setDuration(300).start()
                }
            }
        }
        // Consumes every event while refresh is enabled, ACTION_DOWN included, so this view keeps
        // receiving the moves and the release.
        return true
    }

    interface OnRefreshLoadMoreListener {
        fun onRefresh()
        /**
         * The empty default body lets a listener implement only onRefresh.
         */
        fun onLoadMore() {}
    }
}
