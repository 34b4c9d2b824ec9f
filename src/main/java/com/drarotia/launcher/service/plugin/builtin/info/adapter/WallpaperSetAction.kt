/*
 * When invoked, builds an sFWallpaper from the bean's wallpaper fields and opens the wallpaper
 * preview route with it stored under key_wallpaper.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.os.Bundle
import android.view.View
import com.sf.base.image
import com.sf.base.sFWallpaper
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class WallpaperSetAction(
    private val view: View,
    private val infoBean: InfoNewsBean
) : () -> Unit {
    override fun invoke() {
        val wallpaper = sFWallpaper {
            // The !! calls require wallpaper to be non-null; InfoItemClickListener creates this
            // action only after checking that.
            id = infoBean.wallpaper!!.id
            image = image {
                url = infoBean.wallpaper!!.url
                urlThumnail = infoBean.wallpaper!!.urlThumnail
                urlBlur = infoBean.wallpaper!!.urlBlur
                avgColor = infoBean.wallpaper!!.avgColor
            }
        }
        val bundle = Bundle().apply {
            putSerializable("key_wallpaper", wallpaper)
        }
        view.navigationV2("drarotia://launcher/wallpaper/preview", bundle)
    }
}
