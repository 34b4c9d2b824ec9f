/*
 * Prepares theme packages for the launcher and switches between themes. prepareResource compares
 * the stored record in mainDao, and the wallpaper files on disk, with the package's hashes. If
 * they match, it returns a timed progress flow. Otherwise it runs the downloader's transactional
 * download-and-unzip, reads skin.json from each unzipped folder, saves wallpaper URIs to SPUtils
 * and writes the theme record, plus an optional live2d widget, in one Room transaction. Download
 * or database failures call downloader.rollback. apply changes the current theme on the main
 * thread, and getThemeId finds an id from stored records, the plugin file or HomeThemeService.
 */
package com.drarotia.launcher.oneplusx

import android.content.res.Configuration
import android.net.Uri
import androidx.room.withTransaction
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.sf.base.Theme
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.App
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.oneplusx.live2d.buildLive2dWidget
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginListSerializer
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import java.io.File

object PlusOneXThemeResourceManager {
    /**
     * Returns the object itself, so calls through instance and direct calls share the same
     * downloader and DAOs.
     */
    val instance: PlusOneXThemeResourceManager get() = this

    /**
     * Created on first use; rollback calls in prepareResource act on this same instance that ran
     * the download.
     */
    private val downloader by lazy { PlusOneXResourceDownloader() }
    /**
     * Taken from the provider on first access, so the database opens only when a method here first
     * needs it.
     */
    internal val mainDao by lazy { PlusOneResourceDatabaseProvider.mainDao.value }

    internal val live2dDao by lazy { PlusOneResourceDatabaseProvider.live2dDao.value }

    // Returns (portrait unzip dir, landscape unzip dir); empty for orientations the package lacks
    private fun generateUnzippedPath(url: Theme.CompressedPackageUrl): Pair<String, String> {
        // screenType 1 is portrait only, 2 is landscape only, 3 is both. Example: screenType 3,
        // currentThemeDir "/t", layoutName "A", portraitId 5, landascapeId 6 gives
        // ("/t/A/5_portrait", "/t/A/6_landscape").
        val portraitUnzipDir = when (url.screenType) {
            1 -> {
                FileConfig.currentThemeDir + "/" + url.layoutName + "/" + url.portraitId + "_portrait"
            }

            2 -> {
                ""
            }

            3 -> {
                FileConfig.currentThemeDir + "/" + url.layoutName + "/" + url.portraitId + "_portrait"
            }

            else -> {
                ""
            }
        }
        val landscapeUnzipDir = when (url.screenType) {
            1 -> {
                ""
            }

            2 -> {
                FileConfig.currentThemeDir + "/" + url.layoutName + "/" + url.landascapeId + "_landscape"
            }

            3 -> {
                FileConfig.currentThemeDir + "/" + url.layoutName + "/" + url.landascapeId + "_landscape"
            }

            else -> {
                ""
            }
        }
        return portraitUnzipDir to landscapeUnzipDir
    }

    suspend fun getThemeResource(themeName: String): PlusOneXThemeResource? {
        // The pair comes back as (landscape, portrait), matching the landscape-then-portrait order
        // findResourceById takes in prepareResource as well.
        val (landscapeResId, portraitResId) = UTabProViewModel.getThemeIds()
        return mainDao.findResourceById(themeName, landscapeResId, portraitResId)
    }

    /**
     * Removes all live2d rows and asks both serializers to clear their stored data for the app
     * context.
     */
    suspend fun clear() {
        mainDao.getAllResources()
        live2dDao.deleteAll()
        ThemePluginListSerializer.clearUTabPluginThemeDataStore(App.instance)
        PluginThemeCompressedPackageUrlSerializer.clearThemeCompressedPackageUrl(App.instance)
    }

    private suspend fun getSkinJson(dir: String): String {
        // A missing skin.json makes okio throw, and the exception reaches whoever called
        // processSkinAndWallpaper.
        val path = (dir + File.separator + "skin.json").toPath()
        return withContext(Dispatchers.IO) { FileSystem.SYSTEM.source(path).buffer().use { it.readUtf8() } }
    }

    /**
     * Reads the "bg" string from the skin JSON and joins it to dir. Example: dir "/t/A/5_portrait"
     * with bg "index.html" gives "/t/A/5_portrait/index.html". A JSON without "bg" fails at
     * asString.
     */
    private fun getDefaultBg(json: String, dir: String = ""): String =
        File.separator.let { sep ->
            dir + sep + JsonParser.parseString(json)
                .asJsonObject
                .get("bg")
                .asString
        }


    suspend fun prepareResource(
        isLive2d: Boolean = false,
        compressedPackageUrl: Theme.CompressedPackageUrl,
    ): Flow<CombinedProgress> {
        // Same lookup key as getThemeResource: layout name, landscape id, portrait id.
        val themeResource = mainDao.findResourceById(
            compressedPackageUrl.layoutName,
            compressedPackageUrl.landascapeId,
            compressedPackageUrl.portraitId
        )
        val (portraitUnzipDir, landscapeUnzipDir) = generateUnzippedPath(compressedPackageUrl)
        // One DecompressedFile per orientation the package covers, each named by its URL's last
        // path segment and aimed at the folder from generateUnzippedPath. Any other screenType
        // downloads nothing.
        val files = when (compressedPackageUrl.screenType) {
            1 -> {
                val portraitUrl = compressedPackageUrl.portraitUrl
                val portraitFileName = Uri.parse(portraitUrl).lastPathSegment ?: ""
                listOf(
                    DecompressedFile(portraitUrl, portraitFileName, portraitUnzipDir),
                )
            }

            2 -> {
                val landscapeUrl = compressedPackageUrl.landscapeUrl
                val landscapeFileName = Uri.parse(landscapeUrl).lastPathSegment ?: ""
                listOf(
                    DecompressedFile(landscapeUrl, landscapeFileName, landscapeUnzipDir),
                )
            }

            3 -> {
                val landscapeUrl = compressedPackageUrl.landscapeUrl
                val portraitUrl = compressedPackageUrl.portraitUrl
                val landscapeFileName = Uri.parse(landscapeUrl).lastPathSegment ?: ""
                val portraitFileName = Uri.parse(portraitUrl).lastPathSegment ?: ""
                listOf(
                    DecompressedFile(portraitUrl, portraitFileName, portraitUnzipDir),
                    DecompressedFile(landscapeUrl, landscapeFileName, landscapeUnzipDir),
                )
            }

            else -> {
                emptyList()
            }
        }
        // With no record or no URI this checks File(""), which is never a file, so the reuse
        // branch is skipped.
        val landscapeExists = File(
            themeResource?.landscapeWallpaperUri?.removePrefix("file://") ?: ""
        ).isFile
        val portraitExists = File(
            themeResource?.portraitWallpaperUri?.removePrefix("file://") ?: ""
        ).isFile

        // Already unpacked with matching hashes: skip the download and just report progress
        if (themeResource != null &&
            (compressedPackageUrl.screenType == 1 || landscapeExists) &&
            (compressedPackageUrl.screenType == 2 || portraitExists) &&
            themeResource.landscapeWallpaperUriHash == compressedPackageUrl.landscapeUrlHash &&
            themeResource.portraitWallpaperUriHash == compressedPackageUrl.portraitUrlHash
        ) {
            // Refreshes the wallpaper preferences from the cached record so the reused files are
            // shown. The third argument asks SPUtils for a synchronous commit.
            SPUtils.getInstance().put(
                "key_bg_url_landscape",
                resolveWallpaperUri(themeResource.landscapeWallpaperUri),
                true
            )
            SPUtils.getInstance().put(
                "key_bg_url_portrait",
                resolveWallpaperUri(themeResource.portraitWallpaperUri),
                true
            )
            // Timed steps of 30, 65, 85 and 100 over about 350 ms, so collectors see a progress
            // sequence ending at 100 as with a real download.
            return flow {
                emit(CombinedProgress(30))
                delay(100)
                emit(CombinedProgress(65))
                delay(50)
                emit(CombinedProgress(85))
                delay(200)
                emit(CombinedProgress(100))
            }
        }
        // Logs the error, undoes the downloader's partial work, then rethrows so the collector
        // still receives the failure.
        return downloader.downloadAndUnzipFilesTransactional(files).catch {
            SentryLogcatAdapter.e("PlusOneX", "prepareResource error ", it)
            downloader.rollback()
            throw it
        }.onCompletion { cause ->
            if (cause == null) {
                // Only runs after normal completion; a cancelled or failed flow has a non-null
                // cause and writes nothing. URIs stay empty for orientations the package lacks.
                var currentLandscapeWallpaperUri = ""
                var currentPortraitWallpaperUri = ""
                var skinJson = ""
                // Recomputes the same folders used for the download list above.
                val (pd, ld) = generateUnzippedPath(compressedPackageUrl)
                when (compressedPackageUrl.screenType) {
                    1 -> { val (json, uri) = processSkinAndWallpaper(pd); skinJson = json; currentPortraitWallpaperUri = uri }
                    2 -> { val (json, uri) = processSkinAndWallpaper(ld); skinJson = json; currentLandscapeWallpaperUri = uri }
                    // For packages with both orientations, the portrait skin JSON is the one
                    // stored; the landscape JSON is read only to get its wallpaper.
                    3 -> {
                        val (json, uri) = processSkinAndWallpaper(pd)
                        skinJson = json
                        currentPortraitWallpaperUri = uri
                        val (_, landscapeUri) = processSkinAndWallpaper(ld)
                        currentLandscapeWallpaperUri = landscapeUri
                    }
                }
                try {
                    // Example: layoutName "A" gives "live2d_id_A". This id is stored on the theme
                    // record even when isLive2d is false.
                    val live2dId = "live2d_id_${compressedPackageUrl.layoutName}"
                    val database =
                        PlusOneResourceDatabaseProvider.database.value
                    // The widget insert and the theme insert commit together. The SPUtils writes
                    // inside the block are not covered by the Room transaction.
                    database.withTransaction {

                        if (isLive2d) {
                            val widget = buildLive2dWidget {
                                this.live2dId = live2dId
                                landscapeWallpaperUrl = currentLandscapeWallpaperUri
                                portraitWallpaperUrl = currentPortraitWallpaperUri
                                configJson = skinJson
                            }
                            live2dDao.insert(widget)
                        }
                        SPUtils.getInstance().put(
                            "key_bg_url_landscape",
                            resolveWallpaperUri(currentLandscapeWallpaperUri),
                            true
                        )
                        SPUtils.getInstance().put(
                            "key_bg_url_portrait",
                            resolveWallpaperUri(currentPortraitWallpaperUri),
                            true
                        )
                        // Stores both hashes; the next prepareResource call compares them with the
                        // package's hashes to decide whether to skip the download.
                        val themeResource = buildPlusOneXThemeResource {
                            themeName = compressedPackageUrl.layoutName
                            screenType = compressedPackageUrl.screenType
                            landscapeWallpaperUri = currentLandscapeWallpaperUri
                            landscapeWallpaperUriHash = compressedPackageUrl.landscapeUrlHash
                            portraitWallpaperUri = currentPortraitWallpaperUri
                            portraitWallpaperUriHash = compressedPackageUrl.portraitUrlHash
                            this.skinJson = skinJson
                            portraitId = compressedPackageUrl.portraitId
                            landscapeId = compressedPackageUrl.landascapeId
                            enableAudio = compressedPackageUrl.enableAudio
                            this.live2dId = live2dId
                        }
                        mainDao.insertResource(themeResource)
                    }
                } catch (e: Exception) {
                    // A database failure after unzipping also rolls the downloader back, and
                    // rethrowing passes the error to the flow's collector.
                    downloader.rollback()
                    throw e
                }
            }
        }
    }

    private suspend fun processSkinAndWallpaper(dir: String): Pair<String, String> {
        val skinJson = getSkinJson(dir)
        val bgPath = getDefaultBg(skinJson, dir)
        // Example: bg "/t/A/5_portrait/index.html" with no such file throws here, before any
        // database write.
        if (bgPath.endsWith(".html") && !File(bgPath).isFile)
            throw IllegalArgumentException("H5 wallpaper entry is missing: $bgPath")
        return skinJson to ("file://$bgPath")
    }

    // An H5 wallpaper is replaced by the first cover image found next to its entry page
    fun resolveWallpaperUri(wallpaperUri: String): String {
        // Image URIs and empty strings pass through unchanged.
        if (!wallpaperUri.endsWith(".html")) return wallpaperUri

        // The folder holding the entry page is searched for a cover image.
        val htmlDir = File(wallpaperUri.removePrefix("file://")).parentFile
            ?: return ""

        // Candidates are tried in this order. Example: a folder holding cover.png and bg.png
        // resolves to cover.png.
        val thumbnail = listOf(
            "time-cover.png",
            "time-cover.webp",
            "cover.png",
            "cover.webp",
            "bg.png",
            "bg.webp",
        )
            .map { File(htmlDir, it) }
            .firstOrNull { it.isFile }

        // With no candidate present, an empty string is returned, and that is what the wallpaper
        // preference then holds.
        return thumbnail?.let { "file://${it.absolutePath}" } ?: ""

    }
    suspend fun apply(isLive2d: Boolean, compressedPackageUrl: Theme.CompressedPackageUrl) {
        mainDao.findResource(
            compressedPackageUrl.layoutName,
            compressedPackageUrl.landascapeId,
            compressedPackageUrl.portraitId
        )
        // The rest runs on the main thread: plugin dismissal, theme change and the jump to the
        // main activity.
        withContext(Dispatchers.Main) {
            // A trial live2d widget is reset and removed only when switching to a different theme,
            // not when reapplying the current one.
            if (isLive2d && compressedPackageUrl.layoutName != HomeThemeService.instance.getCurTheme()) {
                if (Live2dWidgetFetcherModel.isTryUseLive2dWidget()) {
                    Live2dWidgetFetcherModel.updateRemainTime(0)
                    Live2dWidgetFetcherModel.removeLive2dWidget()
                }
            }
            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))
            Shadow.exitPlugin(App.instance)
            HomeThemeService.instance.setCurTheme(
                compressedPackageUrl.layoutName,
                true
            )
            Utils.jumpToMainActivity()
        }
    }

    /**
     * Preset themes, and both live2d launcher themes when current, read ids from the stored
     * record. screenType 1 gives portraitId and 2 gives landscapeId; any other value, or no
     * record, leaves 0.
     */
    suspend fun getThemeId(themeName: String, screenType: Int): Int {
        if (PlusOneXThemeHelper.isPresetTheme(themeName) ||
            HomeThemeService.instance.getCurTheme().let {
                it == "live2d_launcher_1" || it == "live2d_launcher_2"
            }
        ) {
            val themeResource = getThemeResource(themeName)
            var themeId = 0
            if (themeResource != null) {
                if (screenType == 1) {
                    themeId = themeResource.portraitId
                } else if (screenType == 2) {
                    themeId = themeResource.landscapeId
                }
            }
            // A default theme without a stored id falls back to 210 or 209, depending on the
            // device's current orientation.
            if (PlusOneXThemeHelper.isDefaultTheme(themeName) && themeId == 0) {
                themeId =
                    if (App.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        210
                    } else {
                        209
                    }
            }
            return themeId
        }
        // Plugin themes take their id from the plugin file, or -1 when that returns null.
        return if (themeName.isPluginTheme()) {
            Shadow.initPluginFile(App.instance)?.themeId ?: -1
        } else {
            HomeThemeService.instance.let {
                val isTryUse = SkinService.instance.isTryUseActive()
                // In this branch only screenType 2 picks the landscape id; every other value,
                // including 3, picks the portrait id.
                if (screenType == 2) {
                    it.getLandscapeId(themeName, isTryUse)
                } else {
                    it.getPortraitId(themeName, isTryUse)
                }
            }
        }
    }

    fun unApply(isLive2d: Boolean = false) {
        TODO()
    }

}
