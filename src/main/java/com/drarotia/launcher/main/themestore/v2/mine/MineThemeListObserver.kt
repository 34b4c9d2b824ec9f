/*
 * Copies each emitted theme list into the theme adapter, takes load-more from the view model's
 * hasMoreThemes, redraws, then passes the list to setSelectTheme; nothing happens while another
 * adapter is attached.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.Theme.MineTheme

// initDataObserver 方法：我的主题列表更新时刷新适配器
class MineThemeListObserver(private val fragment: TabMineFragment) : (List<MineTheme>) -> Unit {
  override fun invoke(it: List<MineTheme>) {
    if (fragment.binding.refreshRecyclerView.recyclerView.adapter != fragment.adapterMineTheme) {
      return
    }
    val adapter = fragment.adapterMineTheme
    val hasMore = fragment.viewModel.hasMoreThemes
    adapter.items.clear()
    adapter.items.addAll(it)
    adapter.loadMoreEnabled = hasMore
    adapter.notifyDataSetChanged()
    fragment.setSelectTheme(it)
  }
}
