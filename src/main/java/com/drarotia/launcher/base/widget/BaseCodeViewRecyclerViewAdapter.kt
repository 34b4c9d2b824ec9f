package com.drarotia.launcher.base.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * An item adapter whose item views are built in code by [createItemView] rather than inflated.
 */
abstract class BaseCodeViewRecyclerViewAdapter<T>(items: MutableList<T>?) : BaseRecyclerViewItemAdapter<T>(items) {

    abstract fun createItemView(context: Context, viewType: Int): View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> =
        createViewHolder(createItemView(parent.context, viewType))
}
