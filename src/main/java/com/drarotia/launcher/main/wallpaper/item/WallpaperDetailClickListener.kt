/*
 * On click, opens the wallpaper detail route and passes the wallpaper id and goods id to it in a
 * bundle.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.os.Bundle
import android.view.View
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class WallpaperDetailClickListener(private val wallpaper: WallpaperStore) : View.OnClickListener {
    override fun onClick(view: View) {
        // When isThrottled(500L) returns true the click is dropped and no navigation happens.
        if (isThrottled(500L)) return
        val bundle = Bundle().apply {
            putString("wallpaper_id", wallpaper.id)
            putInt("wallpaper_goods_id", wallpaper.goodsId)
        }
        view.navigationV2(
            "drarotia://launcher/wallpaper/detail",
            bundle
        )
    }
}
