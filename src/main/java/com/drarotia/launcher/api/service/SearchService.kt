/*
 * Retrofit interface for the v3 search endpoints. One call loads suggestions as JSON, and two
 * calls query the same keyword endpoint but decode the reply either as a wallpaper list or as a
 * theme goods list. Every call returns a NetworkResponse, so an error reply arrives as a
 * Result.BaseError value rather than as an exception.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.service.search.SuggestionsInfo

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * searchWallpapers and searchThemes share /v3/search/keyword. Only the content_type the caller
 * passes and the declared return type tell them apart. A null contentType or keyword is left out
 * of the query string entirely.
 */
interface SearchService {

    /**
     * 获取搜索建议
     */
    @GET("/v3/search/suggestions")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getSuggestions(): NetworkResponse<SuggestionsInfo, Result.BaseError>

    /**
     * 搜索壁纸
     */
    @GET("/v3/search/keyword")
    suspend fun searchWallpapers(
        @Query("content_type") contentType: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    /**
     * 搜索主题
     */
    @GET("/v3/search/keyword")
    suspend fun searchThemes(
        @Query("content_type") contentType: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): NetworkResponse<Theme.ThemeGoodsList, Result.BaseError>
}
