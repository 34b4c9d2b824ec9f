/*
 * Adapter base for single-layout lists: each row view is inflated from getLayoutResId and handed
 * to createViewHolder.
 */
package com.drarotia.launcher.base.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BaseRecyclerViewAdapter<T> : BaseRecyclerViewItemAdapter<T> {

    constructor() : super(null)

    constructor(items: MutableList<T>?) : super(items)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> {
        // Passing parent with attachToRoot false gives the view its layout params while leaving
        // RecyclerView to add the view itself.
        return createViewHolder(
            LayoutInflater.from(parent.context).inflate(
                getLayoutResId(),
                parent,
                false
            )
        )
    }

}
