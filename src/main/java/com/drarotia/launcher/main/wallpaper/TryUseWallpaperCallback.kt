/*
 * Trial callback with two roles. When invoked from a dialog, it ends any running trial and starts
 * a new one through the fragment. onTryUseResult then reports the outcome: it logs it, shows a
 * toast, leaves the screen on success and clears the fragment's applying flag. That logging reads
 * the goods detail, so only an instance built with a detail can take a result.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.Intent

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.EventUpdateWallpaperPopupWindow
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.service.wallpaper.WallpaperService

import org.greenrobot.eventbus.EventBus

internal class TryUseWallpaperCallback(
    private val fragment: WallpaperDetailFragment,
    private val wallpaperGoodsDetail: WallpaperStoreOuterClass.WallpaperStoreDetail? = null
) : (String?) -> Unit {
    override fun invoke(tips: String?) {
        val wallpaperService = WallpaperService.getInstance()
        if(wallpaperService.getTryUseInfo() != null) {
            // 先恢复之前试用的壁纸
            wallpaperService.restoreLastThemeAndSkin()
            wallpaperService.saveTryUseInfo(null)
            EventBus.getDefault().post(EventUpdateWallpaperPopupWindow())
        }
        fragment.toTryUseWallpaper()
    }

    /**
     * The trial-apply result (true when the trial wallpaper was applied). Needs the goods detail
     * given to the constructor.
     */
    fun onTryUseResult(res: Boolean) {
        // Throws IllegalArgumentException when the instance was built without a detail, as
        // TryUseWallpaperDialogConfigurator builds it.
        val wallpaperGoodsDetail = requireNotNull(wallpaperGoodsDetail)
        fragment.progressDialog?.dismiss()
        val id = wallpaperGoodsDetail.id.toString()
        val isVideo = FileTypeUtil.isVideoFile(wallpaperGoodsDetail.image.url)
        // Both outcomes are logged with action "try", and the image URL decides whether the entry
        // is marked as video.
        val statusInfo = if (res) "success" else "failed"
        val imgUrl = wallpaperGoodsDetail.image.url
        WallpaperActionLogger.write(id, isVideo, statusInfo, imgUrl, "try")
        if (res) {
            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_success))
            fragment.activity?.onBackPressed()
            // On success the saved loop type is reset to 0. An active video loop is also switched
            // off and announced both on the event bus and by a stop broadcast.
            SPUtils.getInstance().put("key_loop_type", 0)
            if (WallpaperService.getInstance().isLoopVideoActive) {
                WallpaperService.getInstance().isLoopVideoActive = false
                EventBus.getDefault().post(EventCancelLoop())
                App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
            }
        } else {
            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_fatal))
        }
        // Runs after either outcome, so the applying flag is released even after a failure.
        fragment.isApplying = false
    }
}
