/*
 * Replaces the lock-screen adapter's items with each emitted list and redraws it, but only while
 * that adapter is the one attached to the fragment's recycler view.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.main.lockscreen.LockScreenItem

// initDataObserver 方法：锁屏列表更新时刷新适配器
class MineLockScreenListObserver(private val fragment: TabMineFragment) : (List<LockScreenItem>) -> Unit {
  override fun invoke(it: List<LockScreenItem>) {
    if (fragment.binding.refreshRecyclerView.recyclerView.adapter != fragment.adapterMineLockScreen) {
      return
    }
    val adapter = fragment.adapterMineLockScreen
    adapter.items.clear()
    adapter.items.addAll(it)
    adapter.notifyDataSetChanged()
  }
}
