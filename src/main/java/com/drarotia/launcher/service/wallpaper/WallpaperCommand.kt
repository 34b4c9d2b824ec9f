/*
 * Manages wallpaper looping, first-run seeding of the wallpaper tables and manual next/previous
 * switching. The shared preference "key_loop_type" records the active loop mode: 0 is off, 1 is
 * video loop and 2 is wallpaper loop. The init methods fill the video or static table for the
 * current orientation with up to 30 entries, taking local items first and fetching the rest from
 * the API. The switch methods walk the stored table with an index that persists between calls and
 * select the chosen entry on the main thread. Before selecting, they turn off whichever loop mode
 * is active.
 */
package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.Wallpapger
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.util.PermissionUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 壁纸轮播、切换与初始化操作
 */
object WallpaperCommand {

    var isLooping: Boolean = false
    /**
     * Position in the static wallpaper table used by switchStaticWallpaper; it keeps its value
     * between calls and is reset to 0 when it runs past the end.
     */
    private var staticIndex = 0
    /**
     * Position in the video wallpaper table used by switchDynamicWallpaper, with the same wrap and
     * clamp rules as staticIndex.
     */
    private var dynamicIndex = 0
    /**
     * Orientation captured by saveMineVideoWallpaper and read later by updateDBWallpaperSet, so
     * the inserted rows carry the orientation that was current when the save was requested.
     */
    private var isLandscape = true

    /**
     * Enabling works only after the storage permission callback runs and only if the current
     * wallpaper directory yields at least one recent video; otherwise nothing is stored or posted.
     * Disabling always writes 0 and posts the event.
     */
    fun setVideoLoopEnabled(isLoop: Boolean) {
        if (isLoop) {
            PermissionUtils.checkStorePermission {
                val videoPathList = FileTypeUtil.getRecentVideoPaths(FileConfig.currentWallpaperDir)
                if (videoPathList.isNotEmpty()) {
                    SPUtils.getInstance().put("key_loop_type", 1)
                    WallpaperVideoData.setPathList(videoPathList)

                    // Posted after the path list is set, so listeners of the switch event read the
                    // new paths.
                    EventBus.getDefault().post(EventSwitchVideoLoop())

                    WallpaperActionLogger.logLoopSwitch(1, true)
                }
            }

        } else {
            SPUtils.getInstance().put("key_loop_type", 0)
            EventBus.getDefault().post(EventSwitchVideoLoop())
            WallpaperActionLogger.logLoopSwitch(1, false)
        }
    }

    /**
     * Stores loop mode 2 or 0 and toggles the loop switch; unlike video looping, enabling needs no
     * permission or file check.
     */
    fun setWallpaperLoopEnabled(isLoop: Boolean) {
        if (isLoop) {
            SPUtils.getInstance().put("key_loop_type", 2)
            LogUtils.d("壁纸开始轮播l---")

            Utils.setLoopSwitch(true)
            WallpaperActionLogger.logLoopSwitch(2, true)
        } else {
            SPUtils.getInstance().put("key_loop_type", 0)
            LogUtils.d("壁纸开始轮播l---")

            Utils.setLoopSwitch(false)
            WallpaperActionLogger.logLoopSwitch(2, false)
        }
    }

    /**
     * Seeds the video table in the background. If any row already exists for the current
     * orientation it returns at once, and a failed query counts as no row.
     */
    fun initDynamicWallpaper() {
        CommonScope.backgroundScope().launch {
            val exitWallpaper = runCatching {
                WallpaperService.getInstance().wallpaperVideoDao.queryByScreenLand(ScreenUtils.isLandscape())
            }.getOrNull()
            if (null != exitWallpaper) return@launch

            val localWallpaper = WallpaperService.getInstance().wallpaperList.filter {
                FileTypeUtil.isVideoFile(it.image?.url)
            }.toList()
            // Example: 12 local video items give count 12, so 30 - 12 = 18 more are requested from
            // the API.
            val count = localWallpaper.size
            val target = 30

            // With 30 or more local videos no request is made and only the first 30 are saved.
            if (count >= target) {
                saveMineVideoWallpaper(localWallpaper.subList(0, target))
                return@launch
            }

            val service = ApiClient.createService(WallpaperApiService::class.java)
            val call = service.getDynamicWallpapers(target - count)
            val response = call.invokeWithToast()

            val list: ArrayList<WallpaperStoreOuterClass.WallpaperStoreDetail> = arrayListOf()
            // Local items go first, so the saved order is local wallpapers followed by fetched
            // ones.
            if (count > 0) list.addAll(localWallpaper)

            // A null response falls back to an empty list, so only the local items are saved, and
            // that set may be empty.
            val temp = (response?.listList ?: arrayListOf<Wallpapger.SFWallpaper>())
            if (temp.size > 0) {
                temp.forEach {
                    list.add(wallpaperStoreDetail {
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
            saveMineVideoWallpaper(list)
        }
    }

    /**
     * Seeds the static table with the same 30-item local-then-remote scheme. It skips work only
     * when an existing row for this orientation already has a non-empty blur URL, so a row without
     * one triggers a refill.
     */
    fun initStaticWallpaper() {
        CommonScope.backgroundScope().launch {
            val exitWallpaper = runCatching {
                WallpaperService.getInstance().wallpaperDao.queryByScreenLand(ScreenUtils.isLandscape())
            }.getOrNull()
            if (null != exitWallpaper && exitWallpaper.urlBlur.isNotEmpty()) return@launch

            val localWallpaper = WallpaperService.getInstance().wallpaperList.filter {
                FileTypeUtil.isImageFile(it.image?.url)
            }.toList()
            val count = localWallpaper.size
            val target = 30
            if (count >= target) {
                WallpaperService.getInstance().saveMineStaticWallpaper(
                    null,
                    localWallpaper.subList(0, target)
                )
                return@launch
            }
            val service = ApiClient.createService(WallpaperApiService::class.java)
            val call = service.getStaticWallpapers(target - count)
            val response = call.invokeWithToast()
            val list: ArrayList<WallpaperStoreOuterClass.WallpaperStoreDetail> = arrayListOf()
            if (count > 0) list.addAll(localWallpaper)
            val temp = (response?.listList ?: arrayListOf<Wallpapger.SFWallpaper>())
            // Stays null when nothing was fetched. Otherwise it comes from the last fetched item:
            // its id, or an empty string when that item has no blur URL.
            var wallpaperId: String? = null
            if (temp.size > 0) {
                temp.last()?.also {
                    wallpaperId = if (it.image.urlBlur.isNullOrEmpty()) "" else it.id
                }
                temp.forEach {
                    list.add(wallpaperStoreDetail {
                        id = it.id
                        image = wallpaperStoreImage {
                            url = it.image.url
                            urlThumnail = it.image.urlThumnail
                            urlBlur = it.image.urlBlur
                            avgColor = it.image.avgColor
                        }
                        darkMode = it.darkMode
                    })
                }
            }
            // Receives local items followed by fetched items, together with the id worked out
            // above.
            WallpaperService.getInstance().saveMineStaticWallpaper(wallpaperId, list)
        }
    }

    /**
     * Replaces the video rows for the current orientation on the db scope. Existing rows are
     * deleted and new ones inserted only when the counts differ, so a same-sized set with
     * different content leaves the table unchanged.
     */
    fun saveMineVideoWallpaper(wallpapers: List<WallpaperStoreOuterClass.WallpaperStoreDetail>) {
        // Read here on the calling thread, before the coroutine starts, and kept in the shared
        // field for updateDBWallpaperSet.
        isLandscape = ScreenUtils.isLandscape()
        CommonScope.dbScope().launch {
            val wallpaperList = runCatching {
                WallpaperService.getInstance().wallpaperVideoDao.queryAll()
            }.getOrNull()?.filter {
                it.isScreenLand == isLandscape
            }
            if (null != wallpaperList && wallpaperList.isNotEmpty()) {
                try {
                    // Example: 30 stored rows and 30 new items means nothing happens, while 25
                    // stored rows and 30 new items means the 25 are deleted and the 30 inserted.
                    if (wallpaperList.size != wallpapers.size) {
                        WallpaperService.getInstance().wallpaperVideoDao.deleteAll(wallpaperList)
                        updateDBWallpaperSet(wallpapers)
                    }
                } catch (e: Throwable) {

                }
            } else {
                // Reached when the query failed or returned no rows for this orientation; it
                // inserts without deleting.
                updateDBWallpaperSet(wallpapers)
            }
        }
    }

    /**
     * Maps each item to a video entity with its id as text, its URL or an empty string when there
     * is no image, its dark-mode flag and the orientation stored in isLandscape. Insert failures
     * are ignored.
     */
    private fun updateDBWallpaperSet(wallpapers: List<WallpaperStoreOuterClass.WallpaperStoreDetail>) {
        val list = wallpapers.map {
            WallpaperVideoEntity(
                "${it.id}",
                it.image?.url ?: "",
                it.darkMode,
                isLandscape
            )
        }.toList()
        runCatching {
            WallpaperService.getInstance().wallpaperVideoDao.insertAll(list)
        }
    }

    /**
     * Acts only when MainActivity is on top and reads every video row without filtering by
     * orientation. When the row at dynamicIndex is the one already shown, the index moves one step
     * in the requested direction; otherwise that row itself is selected.
     */
    fun switchDynamicWallpaper(isNext: Boolean){
        LogUtils.d("switchDynamicWallpaper__")
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MainActivity) {
            CommonScope.backgroundScope().launch {
                try {
                    val wallpaperList = WallpaperService.getInstance().wallpaperVideoDao.queryAll()
                    if (wallpaperList.isNotEmpty()) {
                        // Clamps an index left over from a longer list before it is used.
                        if (dynamicIndex > wallpaperList.lastIndex) dynamicIndex = 0
                        val firstItemId = wallpaperList[dynamicIndex].id
                        val currentItemId =
                            WallpaperService.getInstance().currentWallpaperAlias.value?.item?.id
                        // The current id is turned into a string, so a missing current wallpaper
                        // compares as "null" and the index does not move.
                        if (firstItemId == "${currentItemId}") {
                            if (isNext) dynamicIndex++ else dynamicIndex--
                        }
                        // Going back from the first entry stops there without selecting anything.
                        // Example: index 0 is already shown and isNext is false, so the index
                        // becomes -1, is reset to 0 and the call returns.
                        if (dynamicIndex < 0) {
                            // 已到第一张，停在第一张
                            dynamicIndex = 0
                            return@launch
                        }
                        // Going forward past the end wraps around. Example: three rows with index
                        // 2 already shown and isNext true gives 3, which resets to 0, so row 0 is
                        // selected.
                        if (dynamicIndex > wallpaperList.lastIndex) dynamicIndex=0
                        val nextWallpaperItem = wallpaperList[dynamicIndex]
                        // A manual switch ends any active loop so the loop does not immediately
                        // replace the chosen wallpaper.
                        when(SPUtils.getInstance().getInt("key_loop_type")){
                            1 -> setVideoLoopEnabled(false)
                            2 -> setWallpaperLoopEnabled(false)
                        }
                        // Selection needs the activity and runs on the main thread, while the
                        // database reads above stay on the background scope.
                        withContext(Dispatchers.Main){
                            WallpaperService.getInstance().select(
                                topActivity,
                                wallpaperStoreDetail {
                                    id = nextWallpaperItem.id
                                    image = wallpaperStoreImage {
                                        url = nextWallpaperItem.url
                                        // A video row has no separate thumbnail, so the video URL
                                        // is reused as the thumbnail.
                                        urlThumnail = url
                                    }
                                    darkMode = nextWallpaperItem.darMode
                                })

                        }

                    }
                } catch (e: Throwable) {
                    LogUtils.e("switchDynamicWallpaper failed", e)
                }
            }
        }
    }

    /**
     * Works the same way as switchDynamicWallpaper but over all static rows with staticIndex, and
     * it passes the stored blur URL instead of a thumbnail.
     */
    fun switchStaticWallpaper(isNext: Boolean){
        LogUtils.d("switchStaticWallpaper__")
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MainActivity) {
            CommonScope.backgroundScope().launch {
                try {
                    val wallpaperList = WallpaperService.getInstance().wallpaperDao.queryAll()
                    if (wallpaperList.isNotEmpty()) {
                        if (staticIndex > wallpaperList.lastIndex) staticIndex = 0
                        val firstItemId = wallpaperList[staticIndex].id
                        val currentItemId =
                            WallpaperService.getInstance().currentWallpaperAlias.value?.item?.id
                        // Moves the index only when the row at staticIndex is already displayed; a
                        // null current id becomes "null" and never matches.
                        if (firstItemId == "${currentItemId}") {
                            if (isNext) staticIndex++ else staticIndex--
                        }
                        // Going back past the first static entry leaves the index at 0 and selects
                        // nothing.
                        if (staticIndex < 0) {
                            // 已到第一张，停在第一张
                            staticIndex = 0
                            return@launch
                        }
                        if (staticIndex > wallpaperList.lastIndex) staticIndex=0
                        val nextWallpaperItem = wallpaperList[staticIndex]
                        LogUtils.d("nextStaticPosition___${staticIndex} nextWallpaperItem__${nextWallpaperItem}")

                        // Clears loop mode 1 or 2 before selecting; with mode 0 no loop call is
                        // made.
                        when(SPUtils.getInstance().getInt("key_loop_type")){
                            1 -> setVideoLoopEnabled(false)
                            2 -> setWallpaperLoopEnabled(false)
                        }

                        withContext(Dispatchers.Main){
                            WallpaperService.getInstance().select(
                                topActivity,
                                wallpaperStoreDetail {
                                    id = nextWallpaperItem.id
                                    image = wallpaperStoreImage {
                                        url = nextWallpaperItem.url
                                        urlBlur = nextWallpaperItem.urlBlur
                                    }
                                    darkMode = nextWallpaperItem.darMode
                                })

                        }

                    }
                } catch (e: Throwable) {
                    LogUtils.e("switchStaticWallpaper failed", e)
                }
            }
        }
    }


}
