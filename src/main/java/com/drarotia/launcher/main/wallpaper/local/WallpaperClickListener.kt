/*
 * Opens the preview screen when a local wallpaper item is tapped. It copies the stored wallpaper's
 * id, goods id, dark-mode flag and image fields into a wallpaperStoreDetail, turns that into JSON
 * with Gson, and passes it to navigationV2 under "key_wallpaper".
 */
package com.drarotia.launcher.main.wallpaper.local

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigationV2

class WallpaperClickListener(val wallpaper: MineWallpaperStore) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps for which isFastClick() returns true are dropped, so nothing is built or navigated.
        if (isFastClick()) return
        val bundle = Bundle()
        bundle.putString("key_wallpaper", GsonUtils.toJson(wallpaperStoreDetail {
            id = wallpaper.id
            goodsId = wallpaper.goodsId
            image = wallpaperStoreImage {
                url = wallpaper.image.url
                urlThumnail = wallpaper.image.urlThumnail
                // A null blur URL is stored as an empty string.
                urlBlur = wallpaper.image?.urlBlur ?: ""
                avgColor = wallpaper.image.avgColor
            }
            darkMode = wallpaper.darkMode
        }))
        v.navigationV2("drarotia://launcher/wallpaper/preview", bundle)
    }
}
