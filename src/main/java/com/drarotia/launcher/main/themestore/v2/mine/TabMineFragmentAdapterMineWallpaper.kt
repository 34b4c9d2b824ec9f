/*
 * Item click handler that stores the clicked wallpaper in fragment.wallpaper first, so the field
 * is already set when itemClick runs with the same wallpaper.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore

// adapterMineWallpaper 属性：点击事件处理（记录选中的壁纸并处理点击）
class TabMineFragmentAdapterMineWallpaper(private val fragment: TabMineFragment) : (MineWallpaperStore, Int) -> Unit {
  override fun invoke(wallpaper: MineWallpaperStore, position: Int) {
    fragment.wallpaper = wallpaper
    fragment.itemClick(wallpaper)
  }
}
