/*
 * Load-more callback for mini-program wallpapers: returns early while isMiniProgramLoading is
 * true, otherwise bumps miniProgramPage and requests with false.
 */
package com.drarotia.launcher.main.themestore.v2.mine

// adapterMineMiniProgramWallpaper 属性：加载下一页小程序壁纸
class TabMineFragmentAdapterMineMiniProgramWallpaper(private val fragment: TabMineFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.apply {
      if (isMiniProgramLoading) {
        return
      }
      miniProgramPage++
      requestMiniProgramWallpaper(false)
    }
  }
}
