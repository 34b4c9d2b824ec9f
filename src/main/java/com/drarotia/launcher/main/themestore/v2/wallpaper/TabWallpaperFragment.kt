package com.drarotia.launcher.main.themestore.v2.wallpaper

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabWallpaperBinding
import kotlin.math.max

private fun bindAdapter(
    binding: LayoutFragmentTabWallpaperBinding,
    adapter: TabWallpaperAdapter
) = with(binding) {
    recyclerView.adapter = adapter
    val globalSpacing = dpToPx(8, recyclerView)
    val gridLayoutManager = (recyclerView.layoutManager as GridLayoutManager)
    // Before layout this width is 0, so the landscape count falls back to 1 column.
    val rvWidth = recyclerView.width

    val isPortrait = root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    when {
        isPortrait -> {
            gridLayoutManager.spanCount = 3
        }
        else -> {
            val defaultWidth = dpToPx(226, recyclerView)
            // Each column needs its width plus one gap, and the last column has no trailing gap.
            // For example, (1000 + 8) / (226 + 8) = 4 columns.
            val spanCount = (rvWidth + globalSpacing) / (defaultWidth + globalSpacing)
            // GridLayoutManager rejects a span count below 1
            gridLayoutManager.spanCount = max(1, spanCount)
        }
    }
    // The decoration must use the same span count as the layout manager, or the gaps misalign.
    recyclerView.addItemDecoration(
        GridSpacingItemDecoration(
            spanCount = if (isPortrait) 3 else max(1, gridLayoutManager.spanCount),
            globalPadding = globalSpacing,
            globalSpacing = globalSpacing,
            includeEdge = false,
        )
    )
}
