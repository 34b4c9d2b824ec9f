/*
 * Receives the launcher's new-wallpaper broadcast and posts the PluginWallpaper it carries into
 * the fragment's wallpaper view model. Other actions and intents without that extra are ignored.
 * postValue lets the update come from any thread, and observers receive it on the main thread.
 */
package com.drarotia.launcher.live2d.theme

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.drarotia.launcher.shadow.bean.PluginWallpaper

internal class Live2dThemeFragmentWallpaperReceiver(private val fragment: Live2dThemeFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.drarotia.launcher.APP_NEW_WALLPAPER") {
            // The typed getParcelableExtra overload exists from Android 13 (TIRAMISU); older
            // versions need the deprecated untyped form.
            val wallpaper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "com.drarotia.launcher.WALLPAPER_ENTITY",
                    PluginWallpaper::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<PluginWallpaper>(
                    "com.drarotia.launcher.WALLPAPER_ENTITY"
                )
            }
            if (wallpaper != null) {
                fragment.wallpaperViewModel.wallpaper.postValue(wallpaper)
            }
        }
    }
}
