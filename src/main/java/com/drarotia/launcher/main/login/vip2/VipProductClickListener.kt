/*
 * Handles a click in one of two ways chosen by kind: kind 0 makes the clicked product the only
 * selected one in its adapter and reports it, and any other kind passes target, owner, position
 * and view on to BannerAdapter.a.
 */
package com.drarotia.launcher.main.login.vip2

import android.view.View
import com.youth.banner.adapter.BannerAdapter

class VipProductClickListener(val target: Any, val position: Int, val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val vipProductWrapper: VipProductWrapper = target as VipProductWrapper
                val vipProductAdapter: VipProductAdapter = owner as VipProductAdapter
                // Clicking a product that is already selected does nothing, so the list is not
                // resubmitted and onItemClick does not fire again.
                if (!vipProductWrapper.isSelected) {
                    // A new list is built and submitted, with only the clicked row and any
                    // previously selected rows swapped for copies that have a new isSelected
                    // value.
                    val currentList = vipProductAdapter.currentList.toMutableList()
                    currentList.forEachIndexed { index, e ->
                        val wrapper = e as VipProductWrapper
                        if (index == position) {
                            currentList[position] = wrapper.copy(isSelected = true)
                        } else if (wrapper.isSelected) {
                            currentList[index] = wrapper.copy(isSelected = false)
                        }
                    }
                    vipProductAdapter.submitList(currentList)
                    vipProductAdapter.onItemClick.invoke(vipProductWrapper.vipProduct)
                }
            }

            else -> {
                BannerAdapter.a((target as BannerAdapter<*, *>), owner, position, v)
            }
        }
    }
}
