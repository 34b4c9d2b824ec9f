/*
 * A banner of plugin wallpapers that pages on its own and ignores user swipes.
 */
package com.drarotia.launcher.u_tab_pro.widget.loop

import android.content.Context
import android.util.AttributeSet
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.youth.banner.Banner

class PluginWallpaperView : Banner<PluginWallpaper, PluginWallpaperAdapter> {

    constructor(
        context: Context?,
        attrs: AttributeSet? = null
    ) : super(context, attrs)

    init {
        // Loop time is in milliseconds, so each page stays for 30 seconds.
        setLoopTime(30000)
        setUserInputEnabled(false)
    }


}
