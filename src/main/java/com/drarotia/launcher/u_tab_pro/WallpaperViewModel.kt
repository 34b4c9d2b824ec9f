/*
 * Loads plugin wallpapers on the IO dispatcher and publishes them through the wallpapers LiveData.
 * Records whose file-scheme URL points at a missing local file are left out and deleted from the
 * plugin database. loadWallpapers publishes only the wallpaper being applied, or an empty list.
 * loadLoopWallpapers publishes every dynamic or static wallpaper that passes the same check.
 * loadThemeResource looks up a named resource under the theme's package and category ids.
 */
package com.drarotia.launcher.u_tab_pro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.localFileExists
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperViewModel : ViewModel() {
    val  wallpapers = MutableLiveData<List<PluginWallpaper>>()

    fun loadWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            val wallpaper = PluginWallpaperService.dao.getApplyingWallpaper()

            if (wallpaper == null) {
                wallpapers.postValue(ArrayList())
            } else if (!wallpaper.url.hasFileScheme() || wallpaper.url.localFileExists()) {
                wallpapers.postValue(arrayListOf(wallpaper))
            } else {
                wallpapers.postValue(ArrayList())
                // 从数据库删除壁纸
                PluginDatabaseProvider.getPluginWallpaperDao().deleteWallpaperById(wallpaper.id)
            }
        }
    }



    fun loadLoopWallpapers(isDynamic: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentWallpapers =
                PluginWallpaperService.dao.getWallpapersByDynamic(isDynamic)
            val validWallpapers = arrayListOf<PluginWallpaper>()
            currentWallpapers.forEach {
                if (!it.url.hasFileScheme() || it.url.localFileExists()) {
                    validWallpapers.add(it)
                }
            }
            // Posting happens before the stale rows are deleted, so observers get the filtered
            // list without waiting on the deletes.
            wallpapers.postValue(validWallpapers)
            currentWallpapers.forEach { wallpaper ->
                if (wallpaper.url.hasFileScheme() && !wallpaper.url.localFileExists()) {
                    // 从数据库删除壁纸
                    PluginDatabaseProvider.getPluginWallpaperDao().deleteWallpaperById(wallpaper.id)
                }
            }
        }
    }



    /**
     * The Pair from getThemeIds supplies the package id (first) and category id (second), which
     * are passed with the name to findResourceById.
     */
    suspend fun loadThemeResource(name: String) =
        UTabProViewModel.getThemeIds().let {
            val packageId = it.first
            val categoryId = it.second

            val dao = PlusOneResourceDatabaseProvider.mainDao.value
            dao.findResourceById(name, packageId, categoryId)
        }

}
