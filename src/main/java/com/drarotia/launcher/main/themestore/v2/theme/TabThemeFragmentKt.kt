@file:JvmName("TabThemeFragmentKt")

package com.drarotia.launcher.main.themestore.v2.theme

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabThemeBinding

fun bindAdapter(binding: LayoutFragmentTabThemeBinding, adapter: TabThemeAdapter) {
    binding.recyclerView.adapter = adapter
    val recyclerView = binding.recyclerView
    // The cast throws unless the layout manager is already a GridLayoutManager.
    val manager = recyclerView.layoutManager as GridLayoutManager
    val width = recyclerView.width
    val space = dpToPx(8, recyclerView)
    // Portrait uses a fixed 3 columns; otherwise as many 226dp columns as fit the width.
    val decoration = if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        manager.spanCount = 3
        GridSpacingItemDecoration(3, space, space, false)
    } else {
        // Adding one space to the width allows for n columns having n-1 gaps: 1000px width, 16px
        // space, 452px column gives 1016/468 = 2.
        val spanCount = maxOf(1, (width + space) / (dpToPx(226, recyclerView) + space))
        manager.spanCount = spanCount
        GridSpacingItemDecoration(spanCount, space, space, false)
    }
    // A decoration from an earlier call is removed first, so the spacing is not doubled.
    for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
        if (recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) recyclerView.removeItemDecorationAt(i)
    }
    recyclerView.addItemDecoration(decoration)
}
