/*
 * Picks and applies the background behind a fragment for the current wallpaper, then reports
 * whether that background is dark. It reads the plugin wallpaper off the main thread and drops the
 * result if another wallpaper became current meanwhile. It then tries three sources in order: a
 * plugin wallpaper under an active theme, a stored or theme-resource background URL, and finally
 * the wallpaper's own image or prepared shadow drawable. Each branch that sets a background
 * returns early, so only one source wins.
 */
package com.drarotia.launcher.service.wallpaper

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.localFileExists
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.bean.thumbUrl
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WallpaperShadowUpdateLambda(
    private val fragment: Fragment,
    private val service: WallpaperService,
    private val wallpaperDarkModeChange: (Boolean) -> Unit,
) : (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(current: WallpaperService.WallpaperCurrent) {
        // Runs in the view lifecycle scope, so the work is cancelled when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val pluginWallpaper = withContext(Dispatchers.IO) {
                PluginDatabaseProvider.pluginWallpaperDao.blockingGet()
            }
            // Identity check: if the current wallpaper was replaced during the database read, this
            // stale update is discarded so it cannot overwrite the newer background.
            if (service.currentWallpaper.value !== current) return@launch
            if (pluginWallpaper != null && PlusOneXThemeHelper.hasCurrentTheme()) {
                // Prefers the blur URL, then the thumbnail; blank strings count as missing, so an
                // entry with neither falls through to the theme sources below.
                val urlBlur = pluginWallpaper.urlBlur?.takeIf { it.isNotBlank() }
                    ?: pluginWallpaper.thumbUrl()?.takeIf { it.isNotBlank() }
                if (urlBlur != null) {
                    // The prepared shadow drawable is reused only when it belongs to this same
                    // plugin wallpaper; otherwise the blur URL is loaded.
                    if (current.item.id == pluginWallpaper.id && current.wallpaperWithShadow != null) {
                        fragment.view?.background = current.wallpaperWithShadow
                    } else {
                        service.loadBackground(fragment, urlBlur)
                    }
                    wallpaperDarkModeChange.invoke(pluginWallpaper.isDark)
                    return@launch
                }
            }
            if (PlusOneXThemeHelper.hasCurrentTheme()) {
                // The stored key depends on orientation, so landscape and portrait keep separate
                // background URLs.
                var bgUrl = if (service.landscape) {
                    SPUtils.getInstance().getString("key_bg_url_landscape")
                } else {
                    SPUtils.getInstance().getString("key_bg_url_portrait")
                }
                // Nothing stored: fall back to the wallpaper of the current theme resource.
                if (bgUrl.isEmpty()) {
                    val themeResource = PlusOneXThemeResourceManager.getThemeResource(
                        ServiceShortcuts.homeThemeName(HomeThemeService.Companion),
                    )
                    val resolvedUri = if (service.landscape) {
                        themeResource?.landscapeWallpaperUri
                    } else {
                        themeResource?.portraitWallpaperUri
                    }
                    bgUrl = resolvedUri?.let { PlusOneXThemeResourceManager.resolveWallpaperUri(it) }.orEmpty()
                }
                if (bgUrl.isNotEmpty()) {
                    when {
                        // A URL without a file scheme triggers the one-argument loadBackground
                        // rather than loading that URL. A file URL is used only if the file
                        // exists. A missing file falls through to the wallpaper's own image.
                        !bgUrl.hasFileScheme() -> {
                            service.loadBackground(fragment)
                            return@launch
                        }
                        bgUrl.localFileExists() -> {
                            service.loadBackground(fragment, bgUrl)
                            return@launch
                        }
                    }
                }
            }
            // Type 2 tests isFileScheme while other types test hasFileScheme. In both cases a
            // local image is loaded directly, or else the shadow drawable is set, or else the
            // one-argument loadBackground runs.
            when (current.fileType) {
                2 -> {
                    if (current.item.image.url.isFileScheme()) {
                        service.loadBackground(fragment, current.item.image.url)
                    } else if (current.wallpaperWithShadow != null) {
                        fragment.view?.background = current.wallpaperWithShadow
                    } else {
                        service.loadBackground(fragment)
                    }
                }

                else -> {
                    if (current.item.image.url.hasFileScheme()) {
                        service.loadBackground(fragment, current.item.image.url)
                    } else if (current.wallpaperWithShadow != null) {
                        fragment.view?.background = current.wallpaperWithShadow
                    } else {
                        service.loadBackground(fragment)
                    }
                }
            }
            // Reached only when no earlier branch returned, so dark mode comes from the wallpaper
            // item, not the plugin entry.
            wallpaperDarkModeChange.invoke(current.item.darkMode)
        }
    }
}
