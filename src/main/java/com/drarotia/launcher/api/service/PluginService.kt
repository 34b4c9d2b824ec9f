/*
 * Fetches plugin lists by type, navigation plugin packages, and a plugin's cloud-drive folder, all
 * as NetworkResponse suspend calls.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.PluginCenter
import com.sf.base.Result
import com.sf.base.Theme
import retrofit2.http.GET
import retrofit2.http.Query

interface PluginService {
    /**
     * enable_audio defaults to 0 at Kotlin call sites, so it is always sent; its Kotlin parameter
     * is named enableRadio.
     */
    @GET("/plugin/list")
    suspend fun getPluginList(
        @Query("type")type: String,
        @Query("enable_audio")enableRadio:Int =0
    ):NetworkResponse<PluginCenter.PluginList,Result.BaseError>

    @GET("/plugin/navigation/package")
    suspend fun getPluginPackageList():NetworkResponse<PluginCenter.PluginPackageList, Result.BaseError>

    @GET("/tools/cloud-drive/folder")
    suspend fun getCloudDriveFolder(
        @Query("plugin_id") pluginId: String
    ): NetworkResponse<Theme.Folder, Result.BaseError>
}
