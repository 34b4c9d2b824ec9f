package com.drarotia.launcher.main.wallpaper.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import ext.dp

class GridSpacingItemDecoration(private val recyclerView: AutofitGridRecyclerView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With the list's 9dp padding, edge gaps become 18dp, equal to the 9dp + 9dp between
        // neighbours.
        outRect.left = recyclerView.dp(9)
        outRect.right = recyclerView.dp(9)
        outRect.bottom = recyclerView.dp(15)
    }
}
