/*
 * Handles a tap on an owned-theme row. It returns early when isThrottled(500) is true or the row's
 * invalid flag is visible. Otherwise it stores 0 under key_loop_type, and if a video wallpaper
 * loop is active it clears that flag, posts EventCancelLoop and broadcasts the stop-loop intent.
 * Ids -1 and -2 open the detail route with their own id. Any other theme opens that route with
 * goodsId and isBuyed true when connected; offline, it restores the last theme and applies the
 * cached home theme through SkinService.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus

class MineThemeClickListener(
    val binding: LayoutFragmentThemeTabMineThemeItemBinding,
    val theme: Theme.MineTheme
) : View.OnClickListener {

    override fun onClick(view: View) {

        if (isThrottled(500)) {
            return
        }

        // This reads the visibility that MineThemeAdapter sets for validDays 0, so the check
        // depends on that bind having run for this binding.
        if (binding.invalid.visibility == View.VISIBLE) { // 当前主题已过期
            return
        }

        SPUtils.getInstance().put("key_loop_type", 0) // 重置为停止轮播壁纸
        if (WallpaperService.getInstance().isLoopVideoActive) {
            WallpaperService.getInstance().isLoopVideoActive = false
            EventBus.getDefault().post(EventCancelLoop())
            App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
        }

        when (theme.id) {
            -1,
            -2
            -> { // built-in themes
                view.navigationV2("drarotia://launcher/theme/detail", Bundle().apply {
                    putInt("theme_id", theme.id)
                })
            }

            else -> {
                if (!NetworkUtils.isConnected()) { // 没网
                    SkinService.getInstance().run {
                        restoreLastTheme()
                        applyCacheHomeTheme(theme)
                    }

                } else {
                    view.navigationV2("drarotia://launcher/theme/detail", Bundle().apply {
                        putInt("theme_id", theme.goodsId)
                        putBoolean("isBuyed", true)
                    })
                }
            }
        }
    }
}
