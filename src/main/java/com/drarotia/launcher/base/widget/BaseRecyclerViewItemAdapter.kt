/*
 * Adapter base that keeps its own items list, filled from a copy of the given list, and delegates
 * binding to each holder's update.
 */
package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewItemAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    val items: MutableList<T> = ArrayList()

    constructor(list: MutableList<T>?) {
        list?.let {
            if (it.isNotEmpty()) {
                items.addAll(it)
            }
        }
    }

    abstract fun createViewHolder(view: View): BaseRecyclerViewHolder<T>

    /**
     * A null list is ignored and nothing is notified, while an empty list clears the rows and
     * still calls notifyDataSetChanged.
     */
    fun setItems(list: MutableList<T>?) {
        list?.let {
            items.clear()
            if (it.isNotEmpty()) {
                items.addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    final override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.update(items[position], position)
    }

}
