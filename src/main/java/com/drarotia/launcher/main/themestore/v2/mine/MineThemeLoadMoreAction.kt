/*
 * Load-more callback that asks the view model for my themes with false.
 */
package com.drarotia.launcher.main.themestore.v2.mine

// initDataObserver 方法：请求我的主题
class MineThemeLoadMoreAction(private val fragment: TabMineFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.requestMineTheme(false)
  }
}
