/*
 * Configures a RecyclerView as a grid with a GridSpacingItemDecoration and can be called again on
 * the same view. An existing GridLayoutManager is reused, and the previous decoration, found
 * through a view tag, is removed before the new one is added, so repeated calls never stack
 * decorations.
 */
package com.drarotia.launcher.base.tools

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.base.R

fun RecyclerView.setupGridRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int,
    itemSpacing: Int = 0,
    topSpacing: Int = 0,
    divideTopSpacing: Boolean = false,
    spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null,
) {
    this.adapter = adapter

    val layoutManager = layoutManager
    val gridLayoutManager = if (layoutManager is GridLayoutManager) {
        layoutManager
    } else {
        GridLayoutManager(context, spanCount)
    }
    gridLayoutManager.spanCount = spanCount
    // A null lookup keeps the manager's current one, which the decoration then shares.
    spanSizeLookup?.let {
        gridLayoutManager.spanSizeLookup = it
    }
    this.layoutManager = gridLayoutManager

    // 移除自定义 ItemDecoration
    (getTag(R.id.grid_spacing_item_decoration) as? GridSpacingItemDecoration)?.let {
        removeItemDecoration(it)
    }

    // 添加新的 ItemDecoration，并保存到 tag
    val spacingItemDecoration = GridSpacingItemDecoration(
        spanCount = spanCount,
        spacing = itemSpacing,
        edgeSpacing = topSpacing,
        includeEdge = divideTopSpacing,
        spanSizeLookup = gridLayoutManager.spanSizeLookup
    )
    // topSpacing becomes edgeSpacing and divideTopSpacing becomes includeEdge, and the decoration
    // reads the same lookup as the layout manager.
    addItemDecoration(spacingItemDecoration)
    setTag(R.id.grid_spacing_item_decoration, spacingItemDecoration)
}
