/*
 * Keeps an app-wide cache of favorite state, keyed by content id as a string, inside a LiveData
 * map so views can watch it. Lists loaded elsewhere go in through addFavorites. toggleFavorite
 * sends the opposite state to the wallpaper service on a background coroutine, then switches to
 * the main thread to store the server's returned FavoriteV3 and show a localized toast. Both
 * writers change the existing map in place and assign it back to the LiveData, which notifies
 * observers; because they use setValue, they must run on the main thread.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.WallpaperStoreOuterClass.FavoriteV3
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.sf.base.favoriteV3
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FavoriteModel {
    private val favoritesLiveData = MutableLiveData<ArrayMap<String, FavoriteV3>>()
    val favoritesObservable = favoritesLiveData

    fun addFavorites(favoritesList: ArrayList<Pair<String, FavoriteV3>>) {
        // If a key appears more than once in the list, the last pair wins, and observers get a
        // single notification for the whole batch.
        val favorites = favoritesLiveData.value ?: ArrayMap()
        for (favorite in favoritesList) {
            favorites[favorite.first] = favorite.second
        }
        favoritesLiveData.value = favorites
    }

    private fun addFavorite(contentId: String, favoriteV3: FavoriteV3) {
        val favorites = favoritesLiveData.value ?: ArrayMap()
        favorites[contentId] = favoriteV3
        favoritesLiveData.value = favorites
    }

    /**
     * Returns null both before any map exists and when the key is absent.
     */
    fun getFavorite(key: String): FavoriteV3? = favoritesLiveData.value?.get(key)

    fun WallpaperV3.toFavorite(): FavoriteV3 {
        return favoriteV3 {
            // The proto stores contentId as an Int, but the cache and FavoriteView look entries up
            // by its string form, for example 42 becomes "42".
            contentId = this@toFavorite.id.toInt()
            contentType = if (this@toFavorite.dynamic) "live_wallpaper" else "static_wallpaper"
            favorite = this@toFavorite.favorite
            favoriteCount = this@toFavorite.favoriteCount
        }
    }

    // [favorite] is the current state; the request asks for the opposite one.
    fun toggleFavorite(contentId: String, contentType: String, favorite: Boolean) {
        val wallpaperServiceV2 = ApiClient.createService(WallpaperServiceV2::class.java)
        CommonScope.scope().launch {
            // Passing favorite=true sends false, so the request is a cancel; passing false sends
            // true, so it is an add.
            when (val response = wallpaperServiceV2.setFavorite(contentId, contentType, !favorite)) {
                is NetworkResponse.Success -> {
                    // Both the LiveData write and the toasts happen on the main thread.
                    withContext(Dispatchers.Main) {
                        // Stores the server's response body rather than a local flip, so the
                        // displayed count is the server's count.
                        addFavorite(contentId, response.body)
                        if (favorite) {
                            ToastUtils.showShort(
                                AppLocaleManager.getTopContext().getString(R.string.cancel_favorite_success)
                            )
                        } else {
                            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.add_favorite_success))
                        }
                    }
                }

                else -> {
                    // Any response that is not a success leaves the cache as it was and only shows
                    // a failure toast that matches the attempted action.
                    withContext(Dispatchers.Main) {
                        if (favorite) {
                            ToastUtils.showShort(
                                AppLocaleManager.getTopContext().getString(R.string.cancel_favorite_failed)
                            )
                        } else {
                            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.add_favorite_failed))
                        }
                    }
                }
            }
        }
    }
}
