package com.drarotia.launcher.theme.component.drive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx

/**
 * Spacing of the horizontal map list in MapListFragment: every item after the first is set off
 * from the one before it by a fixed gap.
 */
class MapListItemDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val gap = 16.dpToPx(recyclerView)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(if (position > 0) gap else 0, 0, 0, 0)
    }
}
