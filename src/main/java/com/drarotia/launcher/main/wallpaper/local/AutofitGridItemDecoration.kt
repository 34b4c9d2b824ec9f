/*
 * Gives every item of an AutofitGridRecyclerView the same spacing: 9 through dpToPx on left and
 * right, 15 on the bottom, and none on top.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.base.extensions.dpToPx

class AutofitGridItemDecoration(
    private val gridView: AutofitGridRecyclerView
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call sets all four sides to zero, so the top offset stays zero.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 9.dpToPx(gridView)
        outRect.right = 9.dpToPx(gridView)
        outRect.bottom = 15.dpToPx(gridView)
    }
}
