/*
 * Lets DiffUtil match VIP product wrappers by product id, and redraw a row only when the wrapper
 * equality check reports a change.
 */
package com.drarotia.launcher.main.login.vip2

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback : DiffUtil.ItemCallback<VipProductWrapper>() {
    override fun areItemsTheSame(oldItem: VipProductWrapper, newItem: VipProductWrapper): Boolean =
        oldItem.vipProduct.productId == newItem.vipProduct.productId

    override fun areContentsTheSame(oldItem: VipProductWrapper, newItem: VipProductWrapper): Boolean =
        oldItem == newItem

}
