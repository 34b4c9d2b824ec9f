/*
 * Factory that creates and binds view holders by forwarding to the two functions given at
 * construction, so callers supply that behavior as lambdas instead of subclassing.
 */
package com.drarotia.launcher.base.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GenericViewHolderFactory<VH : RecyclerView.ViewHolder, T>
    (
    val createViewHolderFunction: (parent: ViewGroup, viewType: Int) -> VH,
    val bindViewHolderFunction: (holder: VH, item: T, position: Int) -> Unit
) : ViewHolderFactory<VH, T> {

    fun bindViewHolder(holder: VH, item: T, position: Int) {
        // 绑定数据
        bindViewHolderFunction(holder, item, position)
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): VH {
        // 创建 ViewHolder
        return createViewHolderFunction(parent, viewType)
    }
}
