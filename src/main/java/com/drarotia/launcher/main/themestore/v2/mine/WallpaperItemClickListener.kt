/*
 * Click listener for one wallpaper item that forwards the bound wallpaper and the holder's
 * position at click time to the holder's itemClick callback.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.base.tools.isThrottled

class WallpaperItemClickListener(
    private val viewHolder: WallpaperLocalViewHolder,
    private val wallpaper: MineWallpaperStore
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ignore repeated clicks within 500 ms
        if (isThrottled(500L)) return
        viewHolder.itemClick.invoke(wallpaper, viewHolder.position)
    }
}
