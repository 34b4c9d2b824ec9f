/*
 * Load-more callback that returns early while isWallpaperLoading is true, otherwise advances
 * wallpaperPage and requests again with false.
 */
package com.drarotia.launcher.main.themestore.v2.mine

// initDataObserver 方法：加载下一页壁纸
class MineWallpaperLoadMoreAction(private val fragment: TabMineFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.apply {
      if (isWallpaperLoading) {
        return
      }
      wallpaperPage++
      requestMineWallpaper(false)
    }
  }
}
