/*
 * Receives new-wallpaper broadcasts and posts the carried PluginWallpaper to the fragment's
 * wallpaper view model; other actions and broadcasts without a wallpaper are ignored.
 */
package com.drarotia.launcher.live2d.theme2

import compat.IntentExtras

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.drarotia.launcher.shadow.bean.PluginWallpaper

class WallpaperReceiver(
    private val fragment: Live2dTheme2Fragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.drarotia.launcher.APP_NEW_WALLPAPER") {
            // From Android 13 (TIRAMISU) the extra is read through IntentExtras; older versions
            // read "com.drarotia.launcher.WALLPAPER_ENTITY" with getParcelableExtra.
            val wallpaper: PluginWallpaper? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getWallpaperExtra(intent) as PluginWallpaper?
            } else {
                intent.getParcelableExtra("com.drarotia.launcher.WALLPAPER_ENTITY")
            }
            if (wallpaper != null) {
                fragment.wallpaperViewModel.wallpaper.postValue(wallpaper)
            }
        }
    }
}
