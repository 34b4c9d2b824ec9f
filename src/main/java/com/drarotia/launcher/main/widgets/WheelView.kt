package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical picker wheel (the air conditioner's temperature wheel): the items stand in a column,
 * [setOffset] blank rows pad each end so the first and last items can reach the middle row, and the
 * row in the middle is the selection. When scrolling settles, the wheel snaps to the nearest row and
 * reports a changed selection to its listener.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    /** Gets the selected index counted in the padded list, so it is offset past the item's position. */
    open class OnWheelViewListener {
        open fun onSelected(selectedIndex: Int) {}
    }

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var offset = 1
    private var itemHeight = 0
    private var selectedIndex = 1
    private var listener: OnWheelViewListener? = null

    /** Settles the wheel once no scroll happened for a moment (after a drag, a fling or setSeletion). */
    private val settleTask = Runnable { settle() }

    init {
        isVerticalScrollBarEnabled = false
        addView(column)
    }

    /** The number of blank rows above and below the items; the wheel shows offset * 2 + 1 rows. */
    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setItems(list: List<String>) {
        column.removeAllViews()
        val rows = ArrayList<String>()
        repeat(offset) { rows.add("") }
        rows.addAll(list)
        repeat(offset) { rows.add("") }
        for (text in rows) {
            column.addView(createRow(text))
        }
        selectedIndex = offset
        layoutParams?.let {
            it.height = itemHeight * (offset * 2 + 1)
            layoutParams = it
        }
    }

    /** The selected item's position in the list given to setItems. */
    val seletedIndex: Int
        get() = selectedIndex - offset

    /** Scrolls the item at [position] (in the list given to setItems) into the middle row. */
    fun setSeletion(position: Int) {
        post { smoothScrollTo(0, position * itemHeight) }
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        removeCallbacks(settleTask)
        postDelayed(settleTask, 100)
    }

    private fun settle() {
        if (itemHeight == 0) return
        val row = (scrollY + itemHeight / 2) / itemHeight
        if (scrollY != row * itemHeight) {
            // The snap scrolls again, so this runs once more when it ends.
            smoothScrollTo(0, row * itemHeight)
            return
        }
        val index = row + offset
        if (index != selectedIndex) {
            selectedIndex = index
            listener?.onSelected(index)
        }
    }

    private fun createRow(text: String): TextView = TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        setSingleLine(true)
        val padding = (15 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        this.text = text
        if (itemHeight == 0) {
            measure(0, 0)
            itemHeight = measuredHeight
        }
    }
}
