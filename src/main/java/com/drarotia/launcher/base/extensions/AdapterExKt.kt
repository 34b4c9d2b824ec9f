/*
 * Swaps a child adapter of a ConcatAdapter, appending the new one at the end even when the old one
 * was absent.
 */
package com.drarotia.launcher.base.extensions

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ConcatAdapter 中, 新增 adapter 前, 需要移除旧 adapter
 */
fun ConcatAdapter.replaceAdapter(oldAdapter: RecyclerView.Adapter<*>, newAdapter: RecyclerView.Adapter<*>) {
    if (adapters.contains(oldAdapter)) {
        removeAdapter(oldAdapter)
    }
    addAdapter(newAdapter)
}
