// Stand-in for drake BRV (not served by any registry here): its RecyclerView extensions: layout
// managers, spacing dividers, adapter setup and models.
package com.drake.brv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}

/**
 * Adds [space] px between items: a HORIZONTAL divider separates rows, a VERTICAL one columns,
 * GRID both.
 */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    addItemDecoration(SpaceDecoration(space, orientation))
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

private class SpaceDecoration(val space: Int, val orientation: DividerOrientation) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        val spans = (manager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // index along the cross axis (column of a vertical grid) and along the main axis (row)
        val cross = position % spans
        val lastLine = position / spans == (count - 1) / spans
        val rows = orientation != DividerOrientation.VERTICAL
        val columns = orientation != DividerOrientation.HORIZONTAL
        if (vertical) {
            if (rows && !lastLine) outRect.bottom = space
            if (columns && spans > 1) {
                outRect.left = cross * space / spans
                outRect.right = space - (cross + 1) * space / spans
            }
        } else {
            if (columns && !lastLine) outRect.right = space
            if (rows && spans > 1) {
                outRect.top = cross * space / spans
                outRect.bottom = space - (cross + 1) * space / spans
            }
        }
    }
}
