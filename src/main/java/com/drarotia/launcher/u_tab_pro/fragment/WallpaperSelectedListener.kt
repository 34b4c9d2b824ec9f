/*
 * Handles a wallpaper pick from the list: it marks the row as selected, stores the wallpaper id on
 * the fragment, copies cover, path and dynamic into the fragment's custom background, and shows
 * the result in the preview. A null wallpaper changes nothing. When dynamic is 1, the player view
 * is released, given the path and cover, prepared and played. Otherwise the image view loads the
 * path.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.sf.base.Theme.ThemePluginWallpaper
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.u_tab_pro.CustomBackGround

/**
 * 选中壁纸后更新列表选中项、自定义背景与预览
 */
private class WallpaperSelectedListener(private val fragment: ThemeMusicReplaceWallpaperFragment) :
    Function2<ThemePluginWallpaper?, Int, Unit> {
    override fun invoke(map: ThemePluginWallpaper?, position: Int) {
        map?.apply {
            with(fragment.adapter) {
                selectedPosition = position
                // The whole list is rebound, so the previously selected row loses its highlight as
                // well.
                notifyDataSetChanged()
            }
            fragment.lastPluginId = id
            // A custom background is created on first use; if elementSourceBean is null, nothing
            // is stored.
            if (fragment.elementSourceBean?.customBackGround == null) fragment.elementSourceBean?.customBackGround = CustomBackGround()
            fragment.elementSourceBean?.customBackGround?.cover = cover
            fragment.elementSourceBean?.customBackGround?.path = path
            fragment.elementSourceBean?.customBackGround?.dynamic = dynamic
            fragment.binding.preview.apply {
                ivBg.setVisibleIf(dynamic == 1)
                pvBg.setVisibleIf(dynamic != 1)
                if (dynamic == 1) {
                    pvBg.release()
                    pvBg.url(path, cover)
                    pvBg.prepare()
                    pvBg.play()
                } else {
                    ivBg.load(path)
                }
            }
        }
    }
}
