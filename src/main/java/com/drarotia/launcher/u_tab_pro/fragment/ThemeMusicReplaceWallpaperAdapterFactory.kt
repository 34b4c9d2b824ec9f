/*
 * Creates a new ThemeMusicReplaceWallpaperAdapter on each call, so each caller holding this
 * factory gets its own adapter.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.drarotia.launcher.u_tab_pro.adapter.ThemeMusicReplaceWallpaperAdapter

private object ThemeMusicReplaceWallpaperAdapterFactory : (() -> ThemeMusicReplaceWallpaperAdapter) {

    override fun invoke(): ThemeMusicReplaceWallpaperAdapter {
        return ThemeMusicReplaceWallpaperAdapter()
    }
}
