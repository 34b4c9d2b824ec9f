/*
 * A GridLayoutManager whose child layout pass catches and discards any Throwable thrown by the
 * base GridLayoutManager, so such errors don't reach RecyclerView.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutManagerWrap constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            // 忽略布局时的异常
        }
    }
}
