/*
 * Declares Retrofit suspend calls for theme endpoints. Each call returns a NetworkResponse that
 * carries either the success body or a Result.BaseError.
 */
package com.drarotia.launcher.shadow

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PluginRepo {

    /**
     * Both POST calls send the id as a form field and expect a compressed package URL in return.
     */
    @FormUrlEncoded
    @POST("/v3/theme/trial")
    suspend fun requestTrialTheme(@Field("id") id: Int): NetworkResponse<Theme.PluginThemeCompressedPackageUrl, Result.BaseError>

    @FormUrlEncoded
    @POST("/v3/theme/use/goods")
    suspend fun useThemeGoods(@Field("id") id: Int): NetworkResponse<Theme.PluginThemeCompressedPackageUrl, Result.BaseError>

    /**
     * partKey goes into the query string of this GET.
     */
    @GET("/theme/upgrade")
    suspend fun checkThemeUpgrade(@Query("part_key") partKey: String): NetworkResponse<Theme.ThemeAppUpgrade, Result.BaseError>

}
