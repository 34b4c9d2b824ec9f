/*
 * Click handler bound to one price row that reports the row's position and pay scheme to an
 * optional callback.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.tools.isThrottled

class PriceItemClickListener(
    private val scheme: WallpaperStoreOuterClass.WallpaperStorePayScheme,
    private val callback: ((Int, WallpaperStoreOuterClass.WallpaperStorePayScheme) -> Unit)?,
    private val position: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        if(isThrottled(500L)) return
        // Only schemes whose available field is 1 are reported; any other value, or a null
        // callback, drops the click.
        if(scheme.available == 1) callback?.invoke(position, scheme)
    }
}
