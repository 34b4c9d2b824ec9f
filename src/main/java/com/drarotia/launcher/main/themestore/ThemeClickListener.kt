/*
 * Handles a tap on an owned theme row. Taps are ignored when throttled or when the row's invalid
 * marker is showing. Otherwise the wallpaper loop setting is reset and any active loop video is
 * stopped. The theme is then opened or applied, depending on its id and the network state.
 */
package com.drarotia.launcher.main.themestore

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService

class ThemeClickListener(
    val binding: LayoutFragmentThemeTabMineThemeItemBinding,
    val theme: Theme.MineTheme
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isFastClick()) return
        // Validity is read from the marker visibility that the adapter set from validDays, so this
        // check depends on that binding.
        if (binding.invalid.visibility != View.VISIBLE) {
            // Choosing a theme stops any running wallpaper loop
            SPUtils.getInstance().put("key_loop_type", 0)
            // The flag is cleared first, then a bus event and a broadcast both tell other
            // listeners that the loop ended.
            if (WallpaperService.getInstance().isLoopVideoActive) {
                WallpaperService.getInstance().isLoopVideoActive = false
                BusUtils.post("key_cancel_loop")
                App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
            }

            // For purchased store themes, online opens the detail page by goodsId; offline applies
            // the theme directly, calling restoreLastTheme() first.
            if (theme.id != -1 && theme.id != -2) {
                if (NetworkUtils.isConnected()) {
                    val bundle = Bundle().apply {
                        // Store themes are keyed by goodsId here, while the built-in branch below
                        // passes the theme id instead.
                        putInt("theme_id", theme.goodsId)
                        putBoolean("isBuyed", true)
                    }
                    v.navigationV2("drarotia://launcher/theme/detail", bundle)
                } else {
                    SkinService.getInstance().restoreLastTheme()
                    SkinService.getInstance().applyCacheHomeTheme(theme)
                }
            } else {
                val bundle = Bundle().apply {
                    putInt("theme_id", theme.id)
                }
                v.navigationV2("drarotia://launcher/theme/detail", bundle)
            }
        }
    }
}
