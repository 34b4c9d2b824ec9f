/*
 * Keeps the launcher's current wallpaper in LiveData and rebuilds it from one of several sources:
 * the skin's default background, a saved choice, a local image or video, or a remote video cached
 * on disk. loadWallpaper takes a new token from loadSequence and, on a background coroutine, first
 * hands the skin default to applyDefaultWallpaper. Depending on the loop type, it then starts a
 * video loop or an image loop, or calls initSelectWallpaper, which reads the saved choice and
 * passes it to loadLocalSelect. select takes a new choice: it updates preferences and dark-mode
 * records, then hands the wallpaper to another select overload on the main scope. The current
 * choice, the previous choice, trial info and the album list all live in SPUtils, and the current
 * and last keys are split per orientation by the landscape flag. loadLocalSelect publishes only
 * when its token is not older than loadSequence, so an earlier load never replaces a later one.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.sf.base.copy
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.localFileExists
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.loader.util.FileUtil
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.bean.WallpaperTryUserInfo
import com.drarotia.launcher.service.wallpaper.db.WallpaperDao
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoDao
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicLong
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Used through the companion's lazy instance, so all callers share these LiveData objects, flags
 * and counters.
 */
class WallpaperService {

    /**
     * Observed by attach, which sets the layout background, and by attachWithShadow, which reports
     * darkMode. loadLocalSelect, select (same-id dark-mode update) and clearWallpaperSelection
     * write it; setValue must run on the main thread.
     */
    val currentWallpaper = MutableLiveData<WallpaperCurrent>()

    /**
     * Holds the same LiveData object as currentWallpaper, not a copy, so an observer or write
     * through this name reaches every alias.
     */
    val currentWallpaperedt = currentWallpaper

    /**
     * Another reference to the same currentWallpaper object.
     */
    val currentWallpaperAlias = currentWallpaper

    /** Bumped (with requestCounter) when a plugin theme's wallpaper changes, so its shadow is redrawn. */
    val shadowWallpaperData = MutableLiveData<Long>()

    /**
     * A getter rather than an initialized field: wallpaperEvents is declared further down, so a
     * field initializer would read it before it is assigned. The getter reads it at call time and
     * returns that same object.
     */
    val wallpaperState: MutableLiveData<Boolean> get() = wallpaperEvents

    /**
     * Starts at 0. Nothing in this class increments it.
     */
    val requestCounter = AtomicLong()

    /**
     * attachLoopObserver reacts to it. "key_switch_video_loop" switches to the video loop, any
     * other non-empty value switches to the image loop, and an empty value does nothing.
     */
    val loopSwitchData = MutableLiveData<String>()

    /** The loop's current image (set by the image loop view; cleared when a video loop starts). */
    val loopVideoData = MutableLiveData<Drawable?>()

    /** The looping wallpaper's dark flag (true: dark), read by the home plugins and dark-mode views. */
    val wallpaperEvents = MutableLiveData<Boolean>()

    /**
     * Holds the JSON of the chosen WallpaperStoreDetail. getCurrentPrefKey adds the "bsp_" prefix
     * for the non-landscape slot.
     */
    val currentKey = "key_wallpaper_current"

    /**
     * Holds the previous choice's JSON. requestWallpaperGoodsTrial, restoreLastThemeAndSkin and
     * initSelectWallpaper use it as the fallback.
     */
    val lastKey = "key_wallpaper_last"

    val darkModeJsonKey = "keyCurWallpaperModel"
    val idJsonKey = "keyCurWallpaperId"
    val localDarkModeKey = "keyCurLocalWallpaperDarkModel"

    /**
     * The album image list. loadSavedImageList rebuilds it from the "sf_img_url" preference, and
     * saveImageUrls writes its urls back in list order.
     */
    val wallpaperList: ArrayList<WallpaperStoreDetail> = arrayListOf()

    /**
     * Set true by playLoopVideo and by the image-loop branch of loadWallpaperInternal.
     * isLoopVideoActive reads and writes this same field.
     */
    var loopVideoActive = false

    /**
     * Picks the preference slot, the orientation flag stored in the mine table, and the land/port
     * suffix of the generated default blur file. loadWallpaperInternal picks the skin background
     * by ScreenUtils.isLandscape() instead.
     */
    var landscape = true

    /**
     * Load generation. loadWallpaper increments it before launching, and a load publishes only if
     * its token is still >= the current value. Example: load A gets 3 and load B gets 4. If A
     * finishes last, 3 >= 4 fails and A's result is dropped.
     */
    val loadSequence = AtomicLong()

    /**
     * Makes init register the theme listener once. The trial check and loadWallpaper still run on
     * every call.
     */
    var initialized = false

    private val gson = Gson()
    /**
     * Holds the Gson JSON of the running trial. An empty string means no trial.
     */
    private val tryUseInfoKey = "key_cur_wallpaper_try_use_info"

    /**
     * 获取Dao
     */
    @get:JvmName("wallpaperDaoValue")
    val wallpaperDao: WallpaperDao by lazy {
        // Built on the first access, with Kotlin's default synchronized lazy, so the DAO is
        // created once.
        createWallpaperDao(this)
    }

    /**
     * The JvmName on the getter keeps it from clashing on the JVM with the explicit
     * getWallpaperVideoDao() below. The same holds for wallpaperDao.
     */
    @get:JvmName("wallpaperVideoDaoValue")
    val wallpaperVideoDao: WallpaperVideoDao by lazy {
        createWallpaperVideoDao()
    }

    /**
     * Returns the same lazy DAO as the property.
     */
    fun getWallpaperDao(): WallpaperDao = wallpaperDao

    fun getWallpaperVideoDao(): WallpaperVideoDao = wallpaperVideoDao

    /**
     * Another accessor for the same video DAO.
     */
    fun getVideoDao(): WallpaperVideoDao = wallpaperVideoDao

    /**
     * Both this property and loopVideoActive would produce a JVM setter named setLoopVideoActive,
     * so this setter is renamed.
     */
    @set:JvmName("assignIsLoopVideoActive")
    var isLoopVideoActive: Boolean
        get() = loopVideoActive
        set(value) {
            loopVideoActive = value
        }

    /**
     * Example: landscape gives "key_wallpaper_current", otherwise "bsp_key_wallpaper_current".
     * Each orientation keeps its own choice.
     */
    fun getCurrentPrefKey() = if (landscape) currentKey else "bsp_" + currentKey

    fun getLastPrefKey() = if (landscape) lastKey else "bsp_" + lastKey

    /**
     * For video entries (fileType 2), the wallpaper drawable is null, so the layout background is
     * cleared and the video view shows through.
     */
    fun attach(owner: MainActivity, target: ConstraintLayout) {
        // 首页壁纸替换回调
        currentWallpaper.observe(owner) { wallpaper ->
            target.background = wallpaper?.wallpaper
        }
    }

    /**
     * The observer runs again with the last value whenever the owner restarts. resetLoopObserver
     * stores "" so that a stale switch is not replayed.
     */
    fun attachLoopObserver(owner: MainActivity, target: ConstraintLayout) {
        // 轮播壁纸回调
        loopSwitchData.observe(owner) {
            if (it == "key_switch_video_loop") {
                switchLoopVideo(target)
            } else if (!it.isNullOrEmpty()) {
                switchLoopImg(target)
            }
        }
    }

    /**
     * The callback gets the published item's darkMode, or false when nothing is published. Both
     * observers are tied to the fragment's view lifecycle, and the view check skips calls after
     * the view is gone.
     */
    fun attachWithShadow(fragment: BaseFragment, wallpaperDarkModeChange: (Boolean) -> Unit = {}) {
        val updateShadow = {
            if (fragment.view != null) {
                wallpaperDarkModeChange(currentWallpaper.value?.item?.darkMode ?: false)
            }
        }
        currentWallpaper.observe(fragment.viewLifecycleOwner) {
            updateShadow()
        }

        // LiveData hands its latest value to a new observer at once. Comparing with the value
        // captured here skips that replay. Example: the value is 5 at attach, so the first
        // delivery of 5 is ignored and a later 6 triggers updateShadow.
        var lastShadowValue = shadowWallpaperData.value
        shadowWallpaperData.observe(fragment.viewLifecycleOwner) {
            if (it != lastShadowValue) {
                lastShadowValue = it
                updateShadow()
            }
        }
    }

    // 检查试用是否过期，如果过期则删除文件、恢复上一次的壁纸并清除记录
    fun checkTryUseExpired() {
        val tryUserInfo = getTryUseInfo()
        // Both values are in milliseconds; startTryUse multiplies seconds by 1000. Example: start
        // 1,000,000 and a 60 s trial (60000) expire once the time reaches 1,060,000.
        if (tryUserInfo != null && System.currentTimeMillis() - tryUserInfo.startTimestamp >= tryUserInfo.trialDuration) {
            val filePath = tryUserInfo.filePath
            // Image trials store an empty path, so only a cached trial video is deleted.
            if (!TextUtils.isEmpty(filePath)) {
                FileUtils.delete(filePath)
            }
            // restoreLastThemeAndSkin runs before the record is cleared, so a failure there leaves
            // the trial record in place for the next check.
            restoreLastThemeAndSkin()
            saveTryUseInfo(null)
        }
    }

    // 当前直接返回原图
    fun buildNightMode(drawable: Drawable): Drawable {
        return drawable
    }

    /**
     * Sets the path list before signalling loopSwitchData, so the observer's playLoopVideo finds
     * the list filled. An empty cache directory only reports false.
     */
    private fun getVideoLoopData(callback: (Boolean) -> Unit) {
        val videoLoopList = FileTypeUtil.getRecentVideoPaths(FileConfig.currentWallpaperDir)
        if (videoLoopList.isNotEmpty()) {
            WallpaperVideoData.setPathList(videoLoopList)
            loopSwitchData.value = "key_switch_video_loop"
            callback(true)
            return
        }
        callback(false)
    }

    /**
     * Routes by the url's extension: video urls go to the video table, and everything else goes to
     * the mine table on the IO dispatcher.
     */
    suspend fun insertDataBase(item: WallpaperStoreDetail) {
        if (FileTypeUtil.isVideoFile(item.image?.url)) {
            insertVideoDataBase(item)
            return
        }
        withContext(Dispatchers.IO) {
            updateDBMineWallpaper(listOf(item))
        }
    }

    private suspend fun insertVideoDataBase(item: WallpaperStoreDetail) {
        // Returns without inserting when the url is an image file. For the video-only calls from
        // insertDataBase, the insert goes ahead.
        if (FileTypeUtil.isImageFile(item.image?.url)) return
        withContext(Dispatchers.IO) {
            // The extension at the end of the file stores the orientation from
            // ScreenUtils.isLandscape(), not from the landscape field.
            wallpaperVideoDao.insert(item)
        }
    }

    fun resetLoopObserver() {
        loopSwitchData.value = ""
    }

    /**
     * Copies the current slot into the last slot of the same orientation. If nothing is saved, an
     * empty string is written.
     */
    fun saveLastSelectedWallpaper() {
        val current = SPUtils.getInstance().getString(getCurrentPrefKey())
        SPUtils.getInstance().put(getLastPrefKey(), current)
    }

    suspend fun startTryUse(wallpaper: WallpaperStoreDetail?) {
        wallpaper?.let {
            // A null wallpaper skips everything. No trial is recorded.
            val imageUrl = it.image.url
            // 视频壁纸的试用文件保存在壁纸缓存目录
            val filePath = if (FileTypeUtil.isVideoFile(imageUrl)) {
                // A video's trial file is named after the last URL segment. Example:
                // ".../v/abc.mp4" becomes currentWallpaperDir + "/abc.mp4", which matches the
                // directory checkCacheVideoFile writes to.
                val parts = imageUrl.split(File.separator)
                if (parts.isNotEmpty()) {
                    FileConfig.currentWallpaperDir + File.separator + parts.last()
                } else {
                    ""
                }
            } else {
                ""
            }
            // trialDuration is multiplied by 1000L, which turns seconds into milliseconds in Long
            // arithmetic. checkTryUseExpired compares against that value.
            saveTryUseInfo(
                WallpaperTryUserInfo(it.id, it.goodsId, System.currentTimeMillis(), it.trialDuration * 1000L, filePath)
            )
            withContext(Dispatchers.Main) {
            }
        }
    }

    fun switchLoopImg(view: View) {
        // runCatching drops any failure, for example a layout without R.id.wallpaper_wrap. The
        // call then does nothing.
        runCatching {
            val wallpaperWrapView = view.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)
            // The video loop in playLoopVideo makes the same call with 2.
            wallpaperWrapView.switchWallpaper(1, true)
            LogUtils.d("开始轮播----")
            wallpaperWrapView.wallpaperImageManager?.startImageLoop()
        }
    }

    fun switchLoopVideo(view: View) {
        playLoopVideo(view)
    }

    fun updateDBMineWallpaper(wallpapers: List<WallpaperStoreDetail>) {
        // Missing url or blur becomes "", the id becomes a string, and the current landscape flag
        // is recorded with each row.
        val entities = wallpapers.map {
            WallpaperMineEntity(
                "${it.id}",
                it.image?.url ?: "",
                it.image?.urlBlur ?: "",
                it.darkMode,
                landscape
            )
        }.toList()
        // Insert failures are dropped. The method itself does no thread switching, so callers run
        // it on Dispatchers.IO.
        runCatching {
            wallpaperDao.insertAll(entities)
        }
    }

    /**
     * Returns null when the URI has no path, or when the block throws. Otherwise it builds a video
     * entry (fileType 2) without a main drawable, whose shadow is the blurred cover loaded from
     * urlBlur, or null if that load fails.
     */
    suspend fun createWallpaperCurrentWitchCacheSource(
        context: Context,
        url: String,
        item: WallpaperStoreDetail
    ): WallpaperCurrent? {
        // 本地使用缓存来源设置
        url.toUri().path ?: return null

        return runCatching {
            Glide.with(context).asDrawable().load(WallpaperHelper.replaceExtensionWithJpg(url))
                .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .submit()

            val shadowDrawable: Drawable? = withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(context).asDrawable().load(item.image.urlBlur).submit().get()
                }.getOrNull()
            }
            WallpaperCurrent(item, null, shadowDrawable?.let { buildNightMode(it) }, 2)
        }.getOrNull()
    }

    suspend fun checkCacheVideoFile(url: String, videoFile: File): String {
        try {
            val cacheVideoPath = videoFile.path
            LogUtils.d("cacheVideoFile exists ${videoFile.exists()} path $cacheVideoPath")

            if (!videoFile.exists()) {
                val cacheDir = File(FileConfig.currentWallpaperDir)
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                // The file is created before downloading so the cache dir entry exists for the
                // writers below. A response without a body or any throwable deletes it and
                // returns the remote URL so playback can still stream.
                videoFile.createNewFile()
                val service = ApiClient.createService(WallpaperApiService::class.java)
                val response = service.downloadFile(url)
                val ins = response.body()!!.byteStream()

                // When the cache directory is the common one on API 29+, the video is first copied
                // into MediaStore.
                if (FileConfig.currentWallpaperDir == FileConfig.cacheCommonDir) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val result = writeToMediaStore(videoFile.name, videoFile, ins)
                        // If MediaStore copying fails, the first stream may be partly consumed. It
                        // is closed and the file is downloaded again to write it directly.
                        if (!result) {
                            ins?.close()
                            val retryIns = service.downloadFile(url).body()!!.byteStream()
                            writeFile(retryIns, cacheVideoPath)
                            retryIns?.close()
                        }
                    } else {
                        writeFile(ins, cacheVideoPath)
                    }
                } else {
                    writeFile(ins, cacheVideoPath)
                }

                ins?.close()
            }
            return Uri.fromFile(File(cacheVideoPath)).toString()
        } catch (e: Throwable) {
            videoFile.delete()
            return url
        }
    }

    /**
     * Returns true only when the row was inserted and the stream fully copied. RELATIVE_PATH and
     * IS_PENDING need API 29, which the caller checks. This method closes its output stream; the
     * caller closes the input.
     */
    private fun writeToMediaStore(filename: String, videoFile: File, ins: InputStream?): Boolean {
        var out: OutputStream? = null
        val result = try {
            val relativeLocation = Environment.DIRECTORY_DCIM + File.separator + "Buding"
            val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val cv = ContentValues()
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            cv.put(MediaStore.MediaColumns.TITLE, filename)
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            cv.put(MediaStore.MediaColumns.DATA, videoFile.path)

            val resolver = App.instance.contentResolver
            val uri = resolver.insert(external, cv)
            if (uri != null) {
                out = resolver.openOutputStream(uri)
                LogUtils.d("start cache DCIM name___$filename")
                FileUtil.streamTransferMode(ins, out)
                LogUtils.d("read write stream en__")
                out?.flush()
                cv.clear()
                // Setting IS_PENDING to 0 after the copy makes the finished item visible to other
                // apps.
                cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, cv, null, null)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils.d("Android10以上相册目录存储失败————$e")
            false
        } finally {
            out?.close()
        }
        LogUtils.d("Android10以上相册目录存储—end")
        return result
    }

    /**
     * Copies the stream to the path, replacing any existing content. The input stream is not
     * closed here.
     */
    private fun writeFile(ins: InputStream?, path: String) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(path)
            FileUtil.streamTransferMode(ins, out)
            out.flush()
            // Syncing the descriptor forces the bytes to disk before close. Write errors are
            // printed and rethrown, so callers can tell a partial file from a full one.
            out.fd.sync()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            out?.close()
        }
    }

    fun playLoopVideo(view: View) {
        // Plays only when the loop type is 1, the video loop.
        if (SPUtils.getInstance().getInt("key_loop_type", 0) != 1) return
        val pathList = WallpaperVideoData.pathList
        if (pathList.isEmpty()) return
        // 视频轮播
        runCatching {
            val index = WallpaperVideoData.currentIndex
            // An index left out of range by an earlier removal or a shorter list restarts the loop
            // at 0.
            if (index < 0 || index >= pathList.size) {
                WallpaperVideoData.currentIndex = 0
            }
            if (FileUtils.isFileExists(pathList[WallpaperVideoData.currentIndex])) {
                LogUtils.d("文件存在——————")
                // Marks the loop active and clears the image-loop drawable before the container
                // switches to video mode.
                instance.loopVideoActive = true
                instance.loopVideoData.value = null

                val wallpaperWrapView = view.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)
                wallpaperWrapView.switchWallpaper(2, true)
                wallpaperWrapView.wallpaperVideoManager?.setMediaResource(pathList[WallpaperVideoData.currentIndex], null)
            } else {
                LogUtils.d("文件不存在——————")
                // 移除不存在的文件后继续播放下一个
                val currentIndex = WallpaperVideoData.currentIndex
                if (currentIndex < pathList.size) {
                    pathList.removeAt(currentIndex)
                    WallpaperVideoData.currentIndex--
                }
                playLoopVideo(view)
            }
        }
    }

    /**
     * Runs the expiry check first, so an expired trial is restored before the wallpaper is loaded.
     */
    fun init() {
        checkTryUseExpired()
        loadWallpaper()
        if (initialized) {
            return
        }
        initialized = true
        // Every applied theme triggers a full reload with a new loadSequence token.
        ThemeService.instance.listeners.add(object : ThemeService.OnThemeApplyListener {
            override fun onThemeApplied() {
                loadWallpaper()
            }
        })
    }

    companion object {

        /**
         * Created on first access.
         */
        val instance: WallpaperService by lazy { WallpaperService() }
        @JvmName("instanceOf")
        fun getInstance(): WallpaperService = instance

        /**
         * 默认壁纸id
         */
        val defaultWallpaperId = "key_wallpaper_current_local_default"
        val DEFAULT_WALLPAPER_ID get() = defaultWallpaperId
        val defaultId get() = defaultWallpaperId

        /**
         * Returns the same lazy instance as the property.
         */
        fun instance(): WallpaperService = instance

        /** The id of the wallpaper shown now (defaultWallpaperId for the skin's own background). */
        val usingWallpaperId: String? get() = instance.currentWallpaper.value?.item?.id
    }

    /**
     * 获取试用壁纸信息
     */
    fun getTryUseInfo(): WallpaperTryUserInfo? {
        val tryUseInfoStr =
            SPUtils.getInstance().getString(tryUseInfoKey, "")
        // saveTryUseInfo(null) stores "", which reads back as no trial.
        return if (tryUseInfoStr.isNotEmpty()) {
            gson.fromJson(tryUseInfoStr, WallpaperTryUserInfo::class.java)
        } else null
    }

    /**
     * Returns (id, darkMode) only when both JSON fields exist. A missing field or bad JSON is
     * logged and yields null.
     */
    fun getLocalDarkModePair(): Pair<String, Boolean>? {
        try {
            val spDarkMode = SPUtils.getInstance().getString(localDarkModeKey)

            if (!TextUtils.isEmpty(spDarkMode)) {
                val jsonObject = JSONObject(spDarkMode)

                val id = jsonObject.getString(idJsonKey)
                val darkMode = jsonObject.getBoolean(darkModeJsonKey)

                return Pair(id, darkMode)
            }
        } catch (e: Exception) {
            LogUtils.d("e_" + e)
        }

        return null
    }

    /**
     * Overwrites any earlier record, so only one local wallpaper's darkMode is kept at a time.
     */
    fun saveLocalDarkMode(item: WallpaperStoreDetail) {
        try {
            val json = JSONObject()
            json.put(darkModeJsonKey, item.darkMode)
            json.put(idJsonKey, item.id)

            SPUtils.getInstance().put(localDarkModeKey, json.toString())
        } catch (e: Exception) {
            LogUtils.d("e__" + e)
        }
    }

    /**
     * 保存试用信息
     */
    fun saveTryUseInfo(tryUseInfo: WallpaperTryUserInfo?) {
        if (tryUseInfo == null) {
            SPUtils.getInstance().put(tryUseInfoKey, "")
            return
        }
        SPUtils.getInstance().put(tryUseInfoKey, gson.toJson(tryUseInfo))
    }

    /**
     * 请求壁纸试用
     *
     * @param wallpaper 壁纸数据
     */
    fun requestWallpaperGoodsTrial(context: Context, wallpaper: WallpaperStoreDetail, resultCallback: ((Boolean) -> Unit)? = null) {
        // Copies the current choice to the last slot before selecting, so checkTryUseExpired can
        // go back to it.
        SPUtils.getInstance().put(getLastPrefKey(), SPUtils.getInstance().getString(getCurrentPrefKey()))
        // restore = true, so the trial is loaded like a normal choice and tryUse marks it as a
        // trial.
        select(context, wallpaper, true, resultCallback, tryUse = true)
    }

    /** Starts a trial of the wallpaper and applies it (select records the trial); the callback gets whether it was shown. */
    fun tryUse(context: Context, wallpaper: WallpaperStoreDetail, callback: ((Boolean) -> Unit)? = null) {
        CommonScope.mainScope().launch {
            requestWallpaperGoodsTrial(context, wallpaper, callback)
        }
    }

    /**
     * Uses the application context with restore = true.
     */
    fun setCurrentWallpaper(wallpaper: WallpaperStoreDetail) {
        select(App.instance, wallpaper, true)
    }

    fun resetSelectWallpaper() {
        // Runs on the default scope with the token read at call time. It does not take a new
        // token, so a later loadWallpaper still wins.
        CommonScope.defaultScope().launch {
            initSelectWallpaper()
        }
    }

    /**
     * The default token is the current loadSequence value, read when the call is made.
     */
    suspend fun initSelectWallpaper(currentRequestCount: Long = loadSequence.get()) {
        var currentWallpaperBean: WallpaperStoreDetail? = null
        val currentWallpaperJsonStr = SPUtils.getInstance().getString(getCurrentPrefKey())
        // An empty current slot falls to the else branch, which promotes the last choice.
        if (!currentWallpaperJsonStr.isNullOrEmpty()) {
            runCatching {
                // If parsing throws, the bean stays null and the method returns below without
                // loading.
                currentWallpaperBean = GsonUtils.fromJson(currentWallpaperJsonStr, WallpaperStoreDetail::class.java)
                val url = currentWallpaperBean?.image?.url ?: ""
                if (url.isFileScheme()) {
                    // 本地壁纸文件已不存在时，回退到上一次选择的壁纸
                    val filePath = url.toUri().path ?: ""
                    // A deleted local file makes the last choice the current one.
                    // saveCurrentWallpaper also clears the last slot, so this fallback is used
                    // only once.
                    if (!File(filePath).exists()) {
                        val lastWallpaperJsonStr = SPUtils.getInstance().getString(getLastPrefKey())
                        if (lastWallpaperJsonStr != null && lastWallpaperJsonStr.isNotEmpty()) {
                            saveCurrentWallpaper(lastWallpaperJsonStr)
                            currentWallpaperBean = runCatching {
                                GsonUtils.fromJson(lastWallpaperJsonStr, WallpaperStoreDetail::class.java)
                            }.getOrNull()
                        }
                    }
                }
            }
        } else {
            val lastWallpaperJsonStr = SPUtils.getInstance().getString(getLastPrefKey())
            if (lastWallpaperJsonStr != null && lastWallpaperJsonStr.isNotEmpty()) {
                saveCurrentWallpaper(lastWallpaperJsonStr)
                currentWallpaperBean = runCatching {
                    GsonUtils.fromJson(lastWallpaperJsonStr, WallpaperStoreDetail::class.java)
                }.getOrNull()
            }
        }

        val wallpaper = currentWallpaperBean ?: return
        val imageUrl = wallpaper.image.url
        // runCatching is inline, so the return inside it leaves initSelectWallpaper, not just the
        // block. A local file that is still missing stops the load.
        runCatching {
            if (imageUrl.isNotEmpty() && imageUrl.isFileScheme()) {
                val filePath = imageUrl.toUri().path ?: ""
                if (filePath.isEmpty() || !File(filePath).exists()) {
                    return
                }
            }
        }

        runCatching {
            val darkModePair = getLocalDarkModePair()
            // Applies the stored local override when ids match. Example: the record ("-12", true)
            // and the saved item "-12" with darkMode false load as a copy with darkMode true.
            val item = if (darkModePair != null && wallpaper.id == darkModePair.first &&
                wallpaper.darkMode != darkModePair.second
            ) {
                wallpaper.copy {
                    darkMode = darkModePair.second
                }
            } else {
                wallpaper
            }
            // restore = false, so loadLocalSelect neither resets the loop type nor rewrites the
            // saved JSON.
            loadLocalSelect(App.instance, item, false, currentRequestCount)
        }
    }

    fun select(
        context: Context,
        wallpaper: WallpaperStoreDetail,
        restore: Boolean = true,
        callback: ((Boolean) -> Unit)? = null,
        noReplaceImageUrl: Boolean = false,
        // The wallpaper comes from the mini-program list: applied like any other, but not recorded
        // as the user's.
        miniProgram: Boolean = false,
        // A trial (requestWallpaperGoodsTrial): recorded as a trial, not as the user's.
        tryUse: Boolean = false
    ) {
        // Stores the enum number of the display mode for the view to read.
        SPUtils.getInstance().put("key-image-display-mode", wallpaper.displayMode.number)

        if (landscape) {
            SkinService.instance.saveLandAction("set_wallpaper")
            // Clears the stored background url for this orientation. loadLocalSelect returns early
            // while that url is set, so clearing it lets this choice load under a PlusOne theme.
            SPUtils.getInstance().put("key_bg_url_landscape", "")
        } else {
            SkinService.instance.savePortAction("set_wallpaper")
            SPUtils.getInstance().put("key_bg_url_portrait", "")
        }

        SPUtils.getInstance().remove(localDarkModeKey)

        if (wallpaper.id != defaultWallpaperId) {
            val imageUrl = wallpaper.image?.url
            if (imageUrl != null && imageUrl.isFileScheme()) {
                saveLocalDarkMode(wallpaper)
            }

            // Picking the wallpaper already shown reloads nothing: only darkMode is changed. An
            // empty id never takes this path.
            if (currentWallpaper.value?.item?.id == wallpaper.id && wallpaper.id.isNotEmpty()) {
                // 与当前壁纸相同时只更新深色模式
                val current = currentWallpaper.value
                if (current != null) {
                    val detail = current.item.copy {
                        darkMode = wallpaper.darkMode
                    }
                    // The data-class copy keeps both drawables and fileType, and only the item
                    // changes. Observers such as attachWithShadow then report the new darkMode.
                    currentWallpaper.value = current.copy(item = detail)

                    callback?.invoke(true)

                    // Video entries are not rewritten to the database on a dark-mode change.
                    if (FileTypeUtil.isVideoFile(detail.image?.url)) {
                        return
                    }

                    updateDarkMode(detail)
                    return
                }
            }

            CommonScope.mainScope().launch {
                // The new choice goes to another select overload on the main scope, and this call
                // returns at once. The callback is passed along and is not invoked here.
                select(miniProgram, tryUse, wallpaper, context, restore, callback)
            }
            return
        }
        // 设置为默认壁纸，清除本地记录
        SPUtils.getInstance().remove(getLastPrefKey())
        SPUtils.getInstance().remove(getCurrentPrefKey())
        loadWallpaper()
        callback?.invoke(true)
    }

    /**
     * Writes the row again on the IO scope so the stored darkMode follows the change.
     */
    private fun updateDarkMode(detail: WallpaperStoreDetail) {
        CommonScope.ioScope().launch {
            insertDataBase(detail)
        }
    }

    /**
     * Builds a WallpaperCurrent and publishes it if the token is still current. The callback gets
     * true even when a newer load suppresses this one. Without a PlusOne theme, a missing local
     * video returns with no callback at all.
     */
    suspend fun loadLocalSelect(
        context: Context,
        wallpaper: WallpaperStoreDetail,
        restore: Boolean,
        currentRequestCount: Long = loadSequence.get(),
        callback: ((Boolean) -> Unit)? = null
    ) {
        // PlusOne 主题使用自己的背景时，不再加载壁纸
        if (PlusOneXThemeHelper.hasCurrentTheme()) {
            val bgUrl = if (landscape) {
                SPUtils.getInstance().getString("key_bg_url_landscape")
            } else {
                SPUtils.getInstance().getString("key_bg_url_portrait")
            }

            if (bgUrl.isNotEmpty() && (!bgUrl.hasFileScheme() || bgUrl.localFileExists())) {
                return
            }
        }

        LogUtils.d("loadLocalSelect____$wallpaper")

        val imageUrl = wallpaper.image?.url ?: ""

        // A choice to keep (restore, the default for a user's choice) turns off looping (loop type
        // 0), so playLoopVideo will not take over from the chosen wallpaper.
        if (restore) {
            SPUtils.getInstance().put("key_loop_type", 0)
        }

        if (FileTypeUtil.isVideoFile(imageUrl)) {
            // 使用视频壁纸源
            val isLocal = imageUrl.isFileScheme()
            LogUtils.d("current source is video media")
            // A local video uses a MINI_KIND frame as the shadow drawable. If no frame can be
            // read, the shadow is null.
            val current: WallpaperCurrent? = if (isLocal) {
                LogUtils.d("current source from local upload")

                val filePath = imageUrl.toUri().path

                if (filePath != null && File(filePath).exists()) {
                    val originBitmap = ThumbnailUtils.createVideoThumbnail(
                        filePath,
                        MediaStore.Images.Thumbnails.MINI_KIND
                    )
                    val thumbnail = originBitmap?.let { ImageUtils.bitmap2Drawable(it) }

                    WallpaperCurrent(wallpaper, null, thumbnail, 2)
                } else {
                    null
                }
            } else {
                LogUtils.d("current source from remote http")
                val videoFile = WallpaperHelper.getVideoCacheFile(imageUrl)

                if (videoFile.exists()) {
                    LogUtils.d("current source cache exists")
                    // A cached remote video still keeps its remote url in the item. The cache only
                    // decides which builder runs.
                    createWallpaperCurrentWitchCacheSource(context, imageUrl, wallpaper)
                } else {
                    LogUtils.d("current source no cache, next start download from remote")
                    createCurrentWallpaperCurrentWithRemoteSource(context, imageUrl, videoFile, wallpaper)
                }
            }

            // A local video whose file is missing gives null and returns here: nothing is
            // published, and the callback and saved choice are skipped.
            current ?: return

            withContext(Dispatchers.Main) {
                // Equal tokens pass, so a load started with the current value publishes. After any
                // later loadWallpaper call the check fails.
                if (currentRequestCount >= loadSequence.get()) {
                    currentWallpaper.value = current
                }
                callback?.invoke(true)
            }
        } else {
            // 使用图片壁纸源
            val drawable: Drawable? = withContext(Dispatchers.IO) {
                runCatching {
                    // Decodes at screen size, then blurs that decoded drawable with radius 25 for
                    // the shadow.
                    Glide.with(context).asDrawable().load(wallpaper.image.url)
                        .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                        .submit().get()
                }.getOrNull()
            }
            LogUtils.d("w__" + drawable?.intrinsicWidth)
            // 获取模糊图片
            val blurDrawable: Drawable? = withContext(Dispatchers.IO) {
                drawable?.let {
                    runCatching {
                        Glide.with(context).asDrawable().load(it)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
                            .submit().get()
                    }.getOrNull()
                }
            }

            // If either decode fails, the default is reloaded with forceLocal = true, which takes
            // a new token and skips the saved choice.
            if (drawable == null || blurDrawable == null) {
                loadWallpaper(true)
                callback?.invoke(false)
                return
            }

            val current = WallpaperCurrent(wallpaper, drawable, buildNightMode(blurDrawable), 1)
            withContext(Dispatchers.Main) {
                if (currentRequestCount >= loadSequence.get()) {
                    currentWallpaper.value = current
                }
                callback?.invoke(true)
            }
        }

        // The selection is persisted only after a successful publish, and only as a choice to keep
        // (reloads of a saved choice pass restore = false).
        if (restore) {
            runCatching {
                SPUtils.getInstance().put(getCurrentPrefKey(), GsonUtils.toJson(wallpaper))
            }
        }
    }

    /**
     * Returns a video entry (fileType 2) whose main drawable is null and whose shadow comes from
     * urlBlur. It never returns null.
     */
    suspend fun createCurrentWallpaperCurrentWithRemoteSource(
        context: Context,
        url: String,
        videoFile: File,
        wallpaper: WallpaperStoreDetail
    ): WallpaperCurrent {
        // 插件主题或 PlusOne 主题下不缓存视频
        if (!HomeThemeService.instance.getCurTheme().isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
            // The path returned by checkCacheVideoFile is not used here, and the item keeps its
            // remote url.
            checkCacheVideoFile(url, videoFile)
        }

        Glide.with(context).asDrawable().load(WallpaperHelper.replaceExtensionWithJpg(url))
            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .submit()

        val shadowDrawable: Drawable? = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(context).asDrawable().load(wallpaper.image.urlBlur).submit().get()
            }.getOrNull()
        }
        return WallpaperCurrent(wallpaper, null, shadowDrawable?.let { buildNightMode(it) }, 2)
    }

    /**
     * A null or empty url loads the theme's default black resource. The bitmap is scaled to screen
     * size and blurred with radius 25.
     */
    fun loadBackground(fragment: Fragment, url: String? = null) {
        val targetWidth = ScreenUtils.getScreenWidth()
        val targetHeight = ScreenUtils.getScreenHeight()
        LogUtils.i("loadBackground-->targetWidth=$targetWidth,targetHeight=$targetHeight")
        val model: Any = if (url.isNullOrEmpty()) {
            com.drarotia.launcher.theme.themes.R.drawable.bg_theme_default_black
        } else {
            url
        }
        Glide.with(fragment.requireContext()).asBitmap()
            .load(model)
            .override(targetWidth, targetHeight)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
            .into(object : CustomTarget<Bitmap>() {
                // Does nothing, so the background already set stays after the load is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only applied while the fragment still has a view.
                    fragment.view?.background = BitmapDrawable(fragment.resources, resource)
                }
            })
    }

    fun loadWallpaper(data: Boolean = false) {
        // The token is taken before the launch, so token order follows call order even if the
        // coroutines start in a different order.
        val loadToken = loadSequence.incrementAndGet()

        CommonScope.defaultScope().launch {
            loadWallpaper(data, loadToken)
        }
    }

    /**
     * 恢复到上一次选择的壁纸
     */
    fun restoreLastThemeAndSkin() {
        // An empty last slot overwrites the current one with "", so the reload only shows the skin
        // default.
        val old = SPUtils.getInstance().getString(getLastPrefKey())
        SPUtils.getInstance().put(getCurrentPrefKey(), old)

        if (landscape) {
            SkinService.instance.saveLandAction("set_wallpaper")
        } else {
            SkinService.instance.savePortAction("set_wallpaper")
        }
        // Reloads with the restored choice before the dark-mode record and select below run.
        loadWallpaper()

        old?.takeIf { it.isNotEmpty() }?.let { json ->
            val item = runCatching {
                GsonUtils.fromJson(json, WallpaperStoreDetail::class.java)
            }.getOrNull()

            if (item != null) {
                saveLocalDarkMode(item)

                CommonScope.mainScope().launch {
                    // restore = false, and the fifth argument sets noReplaceImageUrl to true.
                    select(App.instance, item, false, null, true)
                }
            }
        }
    }

    /**
     * 从SP读取本地相册壁纸列表
     */
    fun loadSavedImageList() {
        val spImgUrl = SPUtils.getInstance().getString("sf_img_url")
        // An empty preference leaves the existing list untouched. A non-empty one replaces it.
        if (!StringUtils.isEmpty(spImgUrl)) {
            if (wallpaperList.size > 0) {
                wallpaperList.clear()
            }
            val jsonArray = JSONArray(spImgUrl)

            val darkModePair = getLocalDarkModePair()

            for (i in 0 until jsonArray.length()) {
                val filePath = jsonArray.getString(i)
                if (!StringUtils.isEmpty(filePath)) {
                    val path = filePath.toUri().path!!

                    // Files that no longer exist are skipped, so they drop out of the next
                    // saveImageUrls.
                    if (!File(path).exists()) {
                        continue
                    }

                    val item = wallpaperStoreDetail {
                        id = (-Math.abs("file://$path".hashCode())).toString()
                        image = wallpaperStoreImage {
                            this.url = filePath
                            this.urlThumnail = filePath
                        }

                        if (darkModePair != null) {
                            // saveLocalDarkMode stored this same id form, so a match restores the
                            // user's dark-mode setting for that image.
                            if (darkModePair.first == this.id) {
                                this.darkMode = darkModePair.second
                            }
                        }
                    }
                    wallpaperList.add(item)
                }
            }
        }
    }

    /**
     * 把相册的url列表数据缓存到SP文件中
     */
    fun saveImageUrls() {
        val jsonArray = JSONArray()
        // Writes one url per item in list order. loadSavedImageList reads them back with
        // getString(i).
        wallpaperList.forEach {
            jsonArray.put(it.image?.url)
        }
        SPUtils.getInstance().put("sf_img_url", jsonArray.toString())
    }

    /**
     * Also removes the last slot, because the data being saved is often that last choice.
     */
    fun saveCurrentWallpaper(data: String) {
        runCatching {
            SPUtils.getInstance().put(getCurrentPrefKey(), data)
            SPUtils.getInstance().remove(getLastPrefKey())
        }
    }

    /**
     * 保存静态壁纸到数据库
     */
    fun saveMineStaticWallpaper(id: String?, staticWallpapers: List<WallpaperStoreDetail>) {
        // Empty lists return without launching a coroutine. Other lists go to the mine table on
        // the IO scope.
        if (staticWallpapers.isEmpty()) {
            return
        }
        CommonScope.ioScope().launch {
            updateDBMineWallpaper(staticWallpapers)
        }
    }

    /**
     * fileType 1 is an image, with the decoded drawable and its blur. fileType 2 is a video, with
     * a null wallpaper and a shadow from a video frame or urlBlur.
     */
    data class WallpaperCurrent(
        val item: WallpaperStoreDetail,
        val wallpaper: Drawable?,
        val wallpaperWithShadow: Drawable?,
        val fileType: Int
    )


    /**
     * Public entry that the token-taking loadWallpaper launches.
     */
    suspend fun loadWallpaper(forceLocal: Boolean, generation: Long) =
        loadWallpaperInternal(forceLocal, generation)

    // ─── 模块内部：loadWallpaper 核心实现 ───────────────────────────────────────
    private suspend fun loadWallpaperInternal(forceLocal: Boolean, generation: Long) {
        val curSkinConfig = SkinService.getInstance().curSkinConfig
        Log.i("dd", "loadWallpaper-->curSkinConfig=${curSkinConfig}")
        /**
         * Skin types other than the four listed give "", which FileUtils.isFile rejects, so the
         * built-in defaults are used.
         */
        val bgPath = when (curSkinConfig) {
            is com.drarotia.launcher.service.home.skin.bean.Theme1Bean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.Theme2Bean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            else -> ""
        }

        // 1. 加载 defaultDrawable
        val curThemeName = HomeThemeService.getCurThemeName()
        /**
         * A skin background file is decoded through Glide. A decode failure falls back to an empty
         * ColorDrawable.
         */
        val defaultDrawable: Drawable = if (FileUtils.isFile(bgPath)) {
            LogUtils.d("bgPath___" + bgPath)
            try {
                Glide.with(App.getInstance()).asDrawable().load(bgPath).submit().get()
            } catch (e: Throwable) {
                ColorDrawable()
            }
        } else {
            if (curThemeName == "theme_1") {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme1_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_2") {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme2_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_3" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme3_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_4" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme4_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_we_tap" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme_wetap_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.wallpaper_default_bg
                ) ?: ColorDrawable()
            }
        }

        LogUtils.d("defaultDrawable___" + defaultDrawable)
        // 2. 模糊 Bitmap
        val defaultPathBlur: String? = if (FileUtils.isFile(bgPath)) {
            when (val theme = curSkinConfig) {
                is com.drarotia.launcher.service.home.skin.bean.Theme1Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.Theme2Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                else -> ""
            }
        } else {
            // Example: theme_1 in landscape gives wallpaperDir +
            // "/bg_theme_1_default_blur_land.png". The cache is split by theme and orientation.
            FileConfig.wallpaperDir + File.separator + "bg_${curThemeName}_default_blur_${if (landscape) "land" else "port"}" + ".png"
        }
        LogUtils.d("defaultPath_Blur__" + defaultPathBlur)
        var blurBitmap: Drawable? = null
        if (FileUtils.isFileExists(defaultPathBlur)) {
            blurBitmap =
                runCatching { Glide.with(App.getInstance()).asDrawable().load(defaultPathBlur).submit().get()}.getOrNull()
        }
        if (blurBitmap == null) {
            // An empty ColorDrawable has no pixels to blur, so it is reused unblurred.
            blurBitmap = if (defaultDrawable !is ColorDrawable) {
                try {
                    // Blurs at 0.125 scale with radius 10. Example: a 1920×1080 image is blurred
                    // at 240×135.
                    val blurBmp = ImageUtils.fastBlur(
                        ImageUtils.drawable2Bitmap(defaultDrawable), 0.125f, 10f
                    )
                    // The result is saved to the blur path, so later loads find the file and skip
                    // blurring.
                    ImageUtils.save(
                        blurBmp, defaultPathBlur, Bitmap.CompressFormat.PNG
                    )
                    ImageUtils.bitmap2Drawable(blurBmp)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    System.gc()
                    defaultDrawable
                }
            } else {
                defaultDrawable
            }
        }

        val curWallpaperBlur = blurBitmap
        val curDefaultDrawable = defaultDrawable
        val curDefaultPathBlur = defaultPathBlur

        withContext(Dispatchers.Main) {
            // Runs on the main thread with this load's token.
            applyDefaultWallpaper(generation, curSkinConfig, curDefaultDrawable, curWallpaperBlur, curDefaultPathBlur)
        }

        /**
         * forceLocal stops after the default. loadLocalSelect uses it when a chosen image fails to
         * decode.
         */
        if (forceLocal) return

        val curAction = if (landscape) {
            SPUtils.getInstance().getString("key_cur_land_action")
        } else {
            SPUtils.getInstance().getString("key_cur_port_action")
        }
        LogUtils.d("是否设置主题 curAction:${curAction}")
        /**
         * When a theme was set last, its default stays and no saved wallpaper or loop is applied.
         * select and restoreLastThemeAndSkin record "set_wallpaper" through SkinService.
         */
        if (curAction == "set_theme") {
            return
        }

        // 切换主题更换完本地壁纸，判断是否开启了壁纸轮播...
        when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
            1 -> {
                withContext(Dispatchers.Main) {
                    // Runs on Main because getVideoLoopData sets loopSwitchData with setValue.
                    getVideoLoopData(onVideoDataLoaded(generation))
                }
            }

            2 -> {
                // Loop type 2 starts the image loop only when the switch is on. Otherwise the
                // saved choice loads.
                if (SPUtils.getInstance().getBoolean("key_switch_loop")) {
                    withContext(Dispatchers.Main) {
                        LogUtils.d("壁纸开始轮播l---")
                        loopVideoActive = true
                        loopSwitchData.value = "key_switch_loop"
                    }
                } else {
                    initSelectWallpaper(generation)
                }
            }

            else -> {
                initSelectWallpaper(generation)
            }
        }
    }

    /** resetUI: republishes the current wallpaper so its observers redraw. */
    internal fun clearWallpaperSelection() {
        // LiveData notifies observers on every setValue, even for the same object, so observers
        // redraw. The call must run on the main thread.
        currentWallpaper.value = currentWallpaper.value
    }

    // ─── 模块内部：resetSelectWallpaper 核心实现 ────────────────────────────────
    private suspend fun resetSelectWallpaperInternal() {
        // resetUI
        withContext(Dispatchers.Main) {
            // Switches to Main first, because setValue may only be called there.
            currentWallpaper.value = currentWallpaper.value
        }
    }
}

/** Stores a store video wallpaper as a wallpaper_video row for the current orientation. */
private fun WallpaperVideoDao.insert(item: WallpaperStoreDetail) =
    insert(WallpaperVideoEntity(item.id, item.image?.url ?: "", item.darkMode, ScreenUtils.isLandscape()))
