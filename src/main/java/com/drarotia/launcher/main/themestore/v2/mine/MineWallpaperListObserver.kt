/*
 * Rebuilds the wallpaper adapter's list from each emitted list, only while that adapter is
 * attached. Input wallpapers are filtered by the fragment's isDynamic and deduplicated by id, then
 * placed after an optional default entry and entries built from WallpaperService's in-use
 * wallpapers, chosen by adapter.ready. The adapter list is cleared, refilled with ids deduplicated
 * again, and the empty image is shown only when the filtered input and the adapter list are both
 * empty.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.sf.base.mineWallpaperStore
import com.sf.base.wallpaperStoreImage
import com.sf.base.wallpaperStoreVideo
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme

// initDataObserver 方法：我的壁纸列表更新时刷新适配器
class MineWallpaperListObserver(private val fragment: TabMineFragment) : (List<MineWallpaperStore>) -> Unit {
  override fun invoke(it: List<MineWallpaperStore>) {
    if (fragment.binding.refreshRecyclerView.recyclerView.adapter != fragment.adapterMineWallpaper) {
      return
    }
    val wallpapers = mutableListOf<MineWallpaperStore>()
    LogUtil.d("TabMineFragment", "wallpaper size:${it.size}")
    // For example, with isDynamic false, an input of two static wallpapers and one dynamic
    // wallpaper keeps only the two static ones.
    wallpapers.addAll(it.filter { wallpaper -> fragment.isDynamic == wallpaper.dynamic })
    val adapter = fragment.adapterMineWallpaper
    val newWallpapers = wallpapers.distinctBy { wallpaper -> wallpaper.id }
    val data = adapter.wallpapers
    adapter.hasMore = fragment.viewModel.hasMoreWallpapers
    val items = mutableListOf<MineWallpaperStore>()
    // 静态壁纸列表在非插件主题、非 OnePlusX 主题下额外加入默认壁纸
    if (!adapter.ready && !HomeThemeService.getInstance().getCurrentTheme().isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
      items.add(mineWallpaperStore { id = "${WallpaperService.DEFAULT_WALLPAPER_ID}" })
    }
    // 正在使用的壁纸按动态/静态类型加入列表
    WallpaperService.getInstance().wallpaperList.takeIf { list -> list.size > 0 }?.forEach { wallpaperUseInfo ->
      val imageUrl = wallpaperUseInfo.image?.url ?: ""
      // A wallpaper counts as dynamic when its image URL is a video file; the same URL fills both
      // the image and the video fields below.
      val isVideo = FileTypeUtil.isVideoFile(imageUrl)
      val wallpaper = mineWallpaperStore {
        id = "${wallpaperUseInfo.id}"
        image = wallpaperStoreImage {
          url = wallpaperUseInfo.image?.url ?: ""
          urlThumnail = wallpaperUseInfo.image?.urlThumnail ?: ""
          urlBlur = wallpaperUseInfo.image?.urlBlur ?: ""
          avgColor = wallpaperUseInfo.image?.avgColor ?: ""
        }
        dynamic = isVideo
        video = wallpaperStoreVideo {
          url = wallpaperUseInfo.image?.url ?: ""
          urlThumnail = wallpaperUseInfo.image?.urlThumnail ?: ""
        }
        darkMode = wallpaperUseInfo.darkMode
      }
      // Not ready takes only static in-use wallpapers and ready takes only video ones; the other
      // two combinations are dropped.
      if (!adapter.ready && !isVideo) {
        items.add(wallpaper)
      } else if (adapter.ready && isVideo) {
        items.add(wallpaper)
      }
    }
    items.addAll(newWallpapers)
    if (data.isNotEmpty()) {
      data.clear()
      adapter.notifyDataSetChanged()
    }
    // Because the default and in-use entries come first, distinctBy keeps them over a later input
    // item with the same id.
    data.addAll(items.distinctBy { wallpaper -> wallpaper.id })
    adapter.notifyDataSetChanged()
    if (wallpapers.isEmpty() && fragment.adapterMineWallpaper.wallpapers.isEmpty()) {
      fragment.binding.ivEmpty.visible()
    } else {
      fragment.binding.ivEmpty.gone()
    }
  }
}
