/*
 * Holds the applied wallpaper as observable live data, loaded in the background whenever
 * getWallpapers is called.
 */
package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Live2dThemeViewModel : ViewModel() {

    val wallpaper: MutableLiveData<PluginWallpaper?> =
        MutableLiveData<PluginWallpaper?>()

    fun getWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            // The query runs on the IO dispatcher, so the value must be posted rather than set; a
            // null result is posted as well.
            wallpaper.postValue(
                PluginWallpaperService.dao
                    .getApplyingWallpaper()
            )
        }
    }

    companion object
}
