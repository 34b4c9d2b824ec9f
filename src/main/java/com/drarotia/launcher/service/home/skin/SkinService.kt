package com.drarotia.launcher.service.home.skin

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Theme
import com.sf.base.compressedPackageUrl
import com.drarotia.launcher.base.EventNotifyApplyState
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SkinService {

    companion object {
        @JvmStatic
        val instance: SkinService by lazy {
            SkinService()
        }
        @JvmName("instanceOf")
        fun getInstance(): SkinService = instance
    }

    fun applyCacheHomeTheme(mineTheme: Theme.MineTheme) {
        // The caller returns at once; the theme is applied later on GlobalScope.
        GlobalScope.launch {
            // Only the id for the current orientation is filled from mineTheme.id.
            val url = if (ScreenUtils.isLandscape()) {
                compressedPackageUrl {
                    landascapeId = mineTheme.id
                    layoutName = mineTheme.layoutName
                    screenType = mineTheme.screenType
                }
            } else {
                compressedPackageUrl {
                    portraitId = mineTheme.id
                    layoutName = mineTheme.layoutName
                    screenType = mineTheme.screenType
                }
            }
            // Applied as a permanent theme, so its audio setting is stored under the "_false" key.
            handleCompressPackage(url, mineTheme.id, false, 0)
        }
    }

    fun checkAndDeleteTryUseCache() {
        GlobalScope.launch {
            ThemeTryCountDownView.tryEndAndRestoreDefault()
        }
    }

    /**
     * Stores the package's landscape/portrait ids and audio setting, makes its layout the
     * current theme and, after a short delay, notifies listeners that the theme was applied.
     */
    suspend fun handleCompressPackage(
        url: Theme.CompressedPackageUrl,
        id: Int,
        isTryUse: Boolean,
        landScapePackageNum: Int = 0,
    ) {
        // coroutineScope returns only after both children finish, so this function ends after the
        // event is posted, not when the setters return.
        coroutineScope {
            val landJob = async {
                resolveLandCompressPackage(
                    compressedPackageUrl = url
                )
            }
            launch {
                HomeThemeService.instance.setLandscapeId(url.landascapeId, url.layoutName, isTryUse)
                HomeThemeService.instance.setPortraitId(url.portraitId, url.layoutName, isTryUse)
                // The key holds both the layout name and the try flag, so trial and permanent
                // audio settings for one layout never overwrite each other.
                SPUtils.getInstance().put("key_enable_radio_${url.layoutName}_$isTryUse", url.enableAudio)
                HomeThemeService.instance.setCurTheme(url.layoutName)
                delay(1000)
                // Listeners are notified only after the ids, audio flag and current theme are
                // stored, so they see the new state.
                EventBus.getDefault().post(EventNotifyApplyState())
            }
        }
    }

    private suspend fun resolveLandCompressPackage(compressedPackageUrl: Theme.CompressedPackageUrl): String =
        compressedPackageUrl.layoutName

}
