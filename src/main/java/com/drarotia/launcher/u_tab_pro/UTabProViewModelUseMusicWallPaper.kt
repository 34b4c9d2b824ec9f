/*
 * Applies a plugin wallpaper through the app service, refreshes the plugin list for the given
 * orientation, then posts the service result to themeLiveData.
 */
package com.drarotia.launcher.u_tab_pro

import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService

suspend fun UTabProViewModel.useMusicWallPaper(pluginId:Int,wallpaperId:Int,orientation:Int){
    val apiService = ApiClient.createService(AppService::class.java)
    val apply = apiService.useThemePluginWallpaper(pluginId, wallpaperId)
    updatePluginList(orientation)
    themeLiveData.postValue(apply)
}
