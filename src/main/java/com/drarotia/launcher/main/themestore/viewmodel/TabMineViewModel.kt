/*
 * Loads the user's own themes, wallpapers, mini-program wallpapers and lock screens from the API,
 * keeps each set in a mutable list, and publishes that same list object through its LiveData. Each
 * request resets its page and list on refresh, fetches in viewModelScope, appends the results,
 * publishes them and sets loadingLiveData to true. The delete methods call the server, then update
 * WallpaperService or SkinService and SPUtils whatever the response, and report only server
 * success through the callback. Theme lists are also copied into SkinService for the current
 * orientation and persisted there as JSON.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.sf.base.Theme.MineThemeList
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3List
import com.sf.base.Wallpapger.SFWallPapgerList
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.lockscreen.buildLockScreenItems
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TabMineViewModel : ViewModel() {

    private val mineWallpaperLiveData = MutableLiveData<List<MineWallpaperStore>>()
    val mineWallpaperData get() = mineWallpaperLiveData

    internal val mineThemeLiveData = MutableLiveData<List<Theme.MineTheme>>()
    val mineThemeData get() = mineThemeLiveData

    private val lockScreenLiveData = MutableLiveData<List<Any>>()
    val lockScreenData get() = lockScreenLiveData

    /**
     * Set to true after loads complete; nothing in this class sets it back to false.
     */
    val loadingLiveData = MutableLiveData(false)


    /**
     * The server call runs first, but the local cleanup below does not depend on its outcome.
     */
    fun delete(wallpaper: MineWallpaperStore, result: (ok: Boolean) -> Unit) {
        viewModelScope.launch {
            val wallpaperService = ApiClient.createService(WallpaperApiService::class.java)
            val remote = wallpaperService.deleteMyWallpaper(wallpaper.id)

            val self = WallpaperService.getInstance()

            // Rebuilds the entry as a WallpaperStoreDetail so it can be compared by equality with
            // WallpaperService.wallpaperList, which holds that type.
            val detail = wallpaperStoreDetail {
                id = wallpaper.id
                image = wallpaperStoreImage {
                    url = wallpaper.image.url
                    urlThumnail = wallpaper.image.urlThumnail
                    avgColor = wallpaper.image.avgColor
                }
                darkMode = wallpaper.darkMode
                goodsId = wallpaper.goodsId
            }

            val wallpaperData = self.wallpaperList

            val current = self.currentWallpaper.value?.item

            // the deleted wallpaper is the one in use: drop it and reload the default
            if (current?.id == detail.id) {
                SPUtils.getInstance().remove(self.getCurrentPrefKey())
                self.loadWallpaper()
            }

            // An exact match on all copied fields is removed directly; otherwise every entry
            // sharing the id is removed. In either case saveImageUrls runs only when something was
            // actually removed.
            if (wallpaperData.contains(detail)) {
                wallpaperData.remove(detail)
                self.saveImageUrls()
            } else {
                val sameWallpapers = wallpaperData.filter { it.id == detail.id }
                if (sameWallpapers.isNotEmpty()) {
                    wallpaperData.removeAll(sameWallpapers)
                    self.saveImageUrls()
                }
            }

            // When a list has been published, the LiveData value is the mineWallpapers list
            // itself, so this removes the item from it in place without reassigning the value;
            // before any load, a throwaway list is used.
            val data = (mineWallpaperLiveData.value ?: mutableListOf()) as MutableList<MineWallpaperStore>
            data.remove(wallpaper)

            // Only the server response decides the flag; the local removals above have already
            // happened.
            result.invoke(remote is NetworkResponse.Success<*, *>)
        }
    }

    /**
     * Sends a JSON body of the form {"id": goodsId}, then removes the theme from mineThemes and
     * from SkinService's list for the current orientation, rewriting that list's persisted JSON.
     */
    fun deleteTheme(theme: Theme.MineTheme, result: (ok: Boolean) -> Unit) {
        viewModelScope.launch {
            val map = hashMapOf<String, Int>()
            map["id"] = theme.goodsId
            val jsonObject = GsonUtils.toJson(map)
            val body = jsonObject.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            val themeService = ApiClient.createService(ApiThemeService::class.java)
            val remote = themeService.deleteMineTheme(body)

            mineThemes.remove(theme)
            if (ScreenUtils.isLandscape()) {
                SkinService.getInstance().landMineThemes.remove(theme)
                SPUtils.getInstance().put(
                    "KEY_LAND_MINE_THEME_LIST",
                    Gson().toJson(SkinService.getInstance().landMineThemes)
                )
            } else {
                SkinService.getInstance().portMineThemes.remove(theme)
                SPUtils.getInstance().put(
                    "KEY_PORT_MINE_THEME_LIST",
                    Gson().toJson(SkinService.getInstance().portMineThemes)
                )
            }
            result.invoke(remote is NetworkResponse.Success<*, *>)
        }
    }

    fun requestMineLockScreen(context: Context) {
        // lockScreens is the same object that was published before, so clearing it empties that
        // list right away, before the request returns.
        if (lockScreens.isNotEmpty())
            lockScreens.clear()
        viewModelScope.launch {
            val themeService = ApiClient.createService(ApiThemeService::class.java)
            val remote = themeService.getLockScreenUseList()
            // The invoke operator yields the body only for a successful response, otherwise null;
            // on null the cleared list is published unchanged.
            val list = remote()
            list?.listList?.let {
                lockScreens.addAll(buildLockScreenItems(context, it))
            }

            lockScreenLiveData.value = lockScreens

            loadingLiveData.value = true
        }
    }

    /**
     * themePage is the last page requested; maxThemePage is taken from the server only on refresh,
     * and load-more stops once themePage reaches it.
     */
    private var themePage = 1
    private val pageSize = 20
    private var maxThemePage = 1
    /**
     * Shared between requestMineTheme and deleteTheme, and holds the built-in entries as well as
     * server items.
     */
    internal val mineThemes = mutableListOf<Theme.MineTheme>()
    internal val lockScreens = mutableListOf<Any>()
    var hasMoreThemes = true
    /**
     * On refresh the list restarts at page 1 with two built-in entries (ids -1 and -2, validDays
     * -1) ahead of server items. For example, with maxPage 3, a refresh loads page 1, two
     * load-more calls load pages 2 and 3, and a third load-more returns without any request.
     */
    fun requestMineTheme(isRefresh: Boolean) {
        if (isRefresh) {
            themePage = 1
            if (mineThemes.isNotEmpty())
                mineThemes.clear()

            mineThemes.add(
                Theme.MineTheme.newBuilder().setId(-1).setTitle("经典主题").setValidDays(-1)
                    .setLayoutName("theme_0").build()
            )
            mineThemes.add(
                Theme.MineTheme.newBuilder().setId(-2).setTitle("简约主题").setValidDays(-1)
                    .setLayoutName("theme_1").build()
            )
        } else {
            if (themePage >= maxThemePage) return
            themePage++
        }
        viewModelScope.launch {
            val themeService = ApiClient.createService(ApiThemeService::class.java)
            val remote = themeService.getMineThemeList(
                page = themePage,
                page_size = pageSize
            ).invokeWithToast<MineThemeList>()
            // On a null response nothing is published and loadingLiveData is left as it was.
            remote?.apply {
                if (isRefresh) {
                    maxThemePage = maxPage
                }
                // This uses the maxPage of the current response, while the early return above
                // relies on maxThemePage from the last refresh.
                hasMoreThemes = themePage < maxPage
                if (listList.isNotEmpty()) {
                    mineThemes.addAll(listList)
                }
                // The whole mineThemes list, built-ins included, replaces SkinService's list for
                // the current orientation and is saved under that orientation's key.
                if (ScreenUtils.isLandscape()) {
                    SkinService.getInstance().landMineThemes.clear()
                    SkinService.getInstance().landMineThemes.addAll(mineThemes)
                    SPUtils.getInstance().put(
                        "KEY_LAND_MINE_THEME_LIST", Gson()
                            .toJson(SkinService.getInstance().landMineThemes)
                    )
                } else {
                    SkinService.getInstance().portMineThemes.clear()
                    SkinService.getInstance().portMineThemes.addAll(mineThemes)
                    SPUtils.getInstance().put(
                        "KEY_PORT_MINE_THEME_LIST", Gson()
                            .toJson(SkinService.getInstance().portMineThemes)
                    )
                }
                // LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    mineThemeLiveData.value = mineThemes
                    loadingLiveData.value = true
                }
            }
        }
    }

    internal var wallpaperPage = 1
    var hasMoreWallpapers = true
    internal val mineWallpapers = mutableListOf<MineWallpaperStore>()
    /**
     * True from the start of requestMineWallpaper until its result is published; an offline
     * refresh clears it at once.
     */
    var isWallpaperLoading = false
    /**
     * This method never advances wallpaperPage; it only resets it to 1 on refresh and otherwise
     * requests whatever page the field holds.
     */
    fun requestMineWallpaper(isRefresh: Boolean) {
        isWallpaperLoading = true
        if (isRefresh) {
            wallpaperPage = 1
            if (mineWallpapers.isNotEmpty()) {
                mineWallpapers.clear()
            }

            // When offline, a refresh publishes the now empty list, ends loading and skips the
            // request.
            if (!NetworkUtils.isConnected()) {
                mineWallpaperLiveData.value = mineWallpapers
                isWallpaperLoading = false
                loadingLiveData.value = true
                return
            }
        }
        viewModelScope.launch {
            val wallpaperService = ApiClient.createService(WallpaperApiService::class.java)
            val remote = wallpaperService.getMyWallpaperStoreList(wallpaperPage)
                .invokeWithToast<MineWallpaperStoreList>()
            // Any non-empty page counts as having more to come; an empty page or a null response
            // ends paging.
            hasMoreWallpapers = remote?.listList.orEmpty().isNotEmpty()
            remote?.listList?.let {
                if (it.isNotEmpty()) {
                    mineWallpapers.addAll(it)
                }
            }

            withContext(Dispatchers.Main) {
                mineWallpaperLiveData.value = mineWallpapers
                isWallpaperLoading = false

                loadingLiveData.value = true
            }
        }
    }

    private val miniProgramLiveData = MutableLiveData<List<WallpaperV3>>()
    val miniProgramData get() = miniProgramLiveData
    private val miniProgramWallpapers = mutableListOf<WallpaperV3>()
    var hasMoreMiniProgramWallpapers = true
    internal var miniProgramPage = 1
    var isMiniProgramLoading = false
    /**
     * Uses the same paging scheme as requestMineWallpaper, with miniProgramPage and its own flags;
     * the offline refresh path here does not set loadingLiveData.
     */
    fun requestMiniProgramWallpaper(isRefresh: Boolean) {
        isMiniProgramLoading = true
        if (isRefresh) {
            miniProgramPage = 1
            if (miniProgramWallpapers.isNotEmpty()) {
                miniProgramWallpapers.clear()
            }

            if (!NetworkUtils.isConnected()) {
                miniProgramLiveData.value = miniProgramWallpapers
                isMiniProgramLoading = false
                return
            }
        }
        viewModelScope.launch {
            val wallpaperService = ApiClient.createService(WallpaperApiService::class.java)
            val remote = wallpaperService.getMiniProgramWallpaperList(miniProgramPage)
                .invokeWithToast<WallpaperV3List>()
            hasMoreMiniProgramWallpapers = remote?.listList.orEmpty().isNotEmpty()
            remote?.listList?.let {
                if (it.isNotEmpty()) {
                    miniProgramWallpapers.addAll(it)
                }
            }

            withContext(Dispatchers.Main) {
                miniProgramLiveData.value = miniProgramWallpapers
                isMiniProgramLoading = false

                loadingLiveData.value = true
            }
        }
    }

    /**
     * Keeps at most 30 static wallpapers. With 30 or more local records, the first 30 are saved
     * and no request is made; otherwise only the gap is requested, so 12 local records ask for 18
     * remote ones.
     */
    fun requestStaticWallpaper(localRecordList: List<WallpaperStoreDetail>) {
        val maxWallpaperSize = 30

        val localWallpaperSize = localRecordList.size

        if (localWallpaperSize >= maxWallpaperSize) {
            val target = localRecordList.subList(0, maxWallpaperSize)
            WallpaperService.getInstance().saveMineStaticWallpaper(null, target)
            return
        }

        // top up the local records with remote wallpapers until the limit is reached
        viewModelScope.launch {
            val wallpaperService = ApiClient.createService(WallpaperApiService::class.java)
            val remote =
                wallpaperService.getStaticWallpapers(size = (maxWallpaperSize - localWallpaperSize))
                    .invokeWithToast<SFWallPapgerList>()

            val target = mutableListOf<WallpaperStoreDetail>()

            // Local records come first in the saved list, followed by the remote ones.
            if (localWallpaperSize > 0) {
                target.addAll(localRecordList)
            }

            val remoteStaticList = remote?.listList.orEmpty()
            val remoteStaticSize = remoteStaticList.size

            LogUtil.d("TabMineViewModel", "remoteStaticSize : $remoteStaticSize")

            var bottomRemoteWallpaperId: String? = null

            if (remoteStaticSize > 0) {
                // bottomRemoteWallpaperId becomes the id of the last remote item, or stays null
                // when none came back, as it also does on the early-return path above.
                remoteStaticList[remoteStaticSize - 1]?.let { bottomRemoteWallpaperId = it.id }
                remoteStaticList.forEach {
                    target.add(wallpaperStoreDetail {
                        id = it.id
                        image = wallpaperStoreImage {
                            url = it.image.url
                            urlThumnail = it.image.urlThumnail
                            avgColor = it.image.avgColor
                        }
                        darkMode = it.darkMode
                    })
                }
            }

            saveMineStaticWallpaper(target, bottomRemoteWallpaperId)
        }
    }

    /**
     * Passes the arguments on to WallpaperService with the id first and the list second.
     */
    private fun saveMineStaticWallpaper(list: List<WallpaperStoreDetail>, bottomRemoteWallpaperId: String?) {
        WallpaperService.getInstance().saveMineStaticWallpaper(bottomRemoteWallpaperId, list)
    }
}
