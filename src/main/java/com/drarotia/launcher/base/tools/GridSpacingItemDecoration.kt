/*
 * A RecyclerView grid decoration that splits horizontal spacing among columns so every column
 * keeps an equal width, and adds edgeSpacing vertically. Span size and span index come from
 * spanSizeLookup with the raw adapter position, while the first-row test uses the position after
 * positionMapper.
 */
package com.drarotia.launcher.base.tools

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean = false,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup(),
    private val positionMapper: ((Int) -> Int)? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewAdapterPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps outRect as it was passed in.
        if (viewAdapterPosition == RecyclerView.NO_POSITION) return

        val mappedPosition = positionMapper?.invoke(viewAdapterPosition) ?: viewAdapterPosition
        val currentSpanSize = spanSizeLookup.getSpanSize(viewAdapterPosition)
        val currentSpanIndex = spanSizeLookup.getSpanIndex(viewAdapterPosition, spanCount)

        // An item spanning the whole row gets no side offsets and edgeSpacing above and below,
        // whatever includeEdge is.
        if (currentSpanSize == spanCount) {
            // 整行item
            if (includeEdge) {
                outRect.left = 0
                outRect.right = 0
            } else {
                outRect.left = 0
                outRect.right = 0
            }
            outRect.top = edgeSpacing
            outRect.bottom = edgeSpacing
            return
        }

        // 分配间隔
        if (includeEdge) {
            // Outer edges get full spacing: spanCount 3 and spacing 30 give (left, right) of (30,
            // 10), (20, 20) and (10, 30), so each column loses 40 px.
            val left = spacing - currentSpanIndex * spacing / spanCount
            val right = (currentSpanIndex + currentSpanSize) * spacing / spanCount
            outRect.left = left
            outRect.right = right
            // Only the first row gets top edgeSpacing, while every item gets bottom edgeSpacing.
            if (mappedPosition < spanCount) {
                outRect.top = edgeSpacing
            }
            outRect.bottom = edgeSpacing
        } else {
            // Outer edges get none: spanCount 3 and spacing 30 give (0, 20), (10, 10) and (20, 0),
            // so each column loses 20 px.
            val left = currentSpanIndex * spacing / spanCount
            val right = spacing - (currentSpanIndex + currentSpanSize) * spacing / spanCount
            outRect.left = left
            outRect.right = right
            // Every row but the first gets top edgeSpacing, and no item gets bottom spacing.
            if (mappedPosition >= spanCount) {
                outRect.top = edgeSpacing
            }
        }
    }
}
