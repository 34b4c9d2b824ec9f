/*
 * Gives every grid cell offsets of 9 dp left and right and 15 dp bottom, each converted to pixels
 * through the grid view; the base call first zeroes the rect, so the top offset stays 0.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.base.extensions.dpToPx

class GridSpacingItemDecoration(private val recyclerView: AutofitGridRecyclerView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 9.dpToPx(recyclerView)
        outRect.right = 9.dpToPx(recyclerView)
        outRect.bottom = 15.dpToPx(recyclerView)
    }
}
