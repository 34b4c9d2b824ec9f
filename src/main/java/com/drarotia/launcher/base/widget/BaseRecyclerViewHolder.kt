/*
 * Holder base whose update gets the bound item and its position from the adapter.
 */
package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 更新数据
     */
    abstract fun update(item: T, position: Int)

}
