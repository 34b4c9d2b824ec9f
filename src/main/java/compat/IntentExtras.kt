package compat

import android.content.Intent
import com.drarotia.fragment.annotation.RouterConfig
import com.sf.base.Theme
import com.drarotia.launcher.shadow.bean.PluginWallpaper

/**
 * The API 33 forms of the typed intent-extra reads, for the callers that branch on
 * Build.VERSION_CODES.TIRAMISU.
 */
object IntentExtras {
    fun getPluginTheme(intent: Intent): Any? =
        intent.getSerializableExtra("plugin_theme", Theme.PluginThemeCompressedPackageUrl::class.java)

    fun getWallpaperExtra(intent: Intent): Any? =
        intent.getParcelableExtra("com.drarotia.launcher.WALLPAPER_ENTITY", PluginWallpaper::class.java)

    fun getRouterConfig(intent: Intent): Any? =
        intent.getSerializableExtra("routerConfig", RouterConfig::class.java)
}
