/*
 * Submits each emitted mini-program wallpaper list to its adapter, with repeated ids removed and
 * load-more taken from the view model, but only while that adapter is attached; the empty view
 * shows exactly when the deduplicated list is empty.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible

// initDataObserver 方法：小程序壁纸列表更新时刷新适配器
class MiniProgramWallpaperListObserver(private val fragment: TabMineFragment) : (List<WallpaperV3>) -> Unit {
  override fun invoke(it: List<WallpaperV3>) {
    if (fragment.binding.refreshRecyclerView.recyclerView.adapter != fragment.adapterMineMiniProgramWallpaper) {
      return
    }
    // distinctBy keeps the first item for each id.
    val wallpapers = it.distinctBy { wallpaper -> wallpaper.id }
    fragment.adapterMineMiniProgramWallpaper.apply {
      loadMoreEnabled = fragment.viewModel.hasMoreMiniProgramWallpapers
      submitList(wallpapers)
    }
    if (wallpapers.isEmpty()) {
      fragment.binding.llEmptyMiniProgram.visible()
    } else {
      fragment.binding.llEmptyMiniProgram.gone()
    }
  }
}
