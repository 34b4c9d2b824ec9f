/*
 * Supplies a new ThemeMusicReplaceWallpaperAdapter on every call, so no two callers share one
 * instance.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.drarotia.launcher.u_tab_pro.widget.music.adapter.ThemeMusicReplaceWallpaperAdapter

private object ReplaceWallpaperAdapterFactory : () -> ThemeMusicReplaceWallpaperAdapter {

    override fun invoke(): ThemeMusicReplaceWallpaperAdapter = ThemeMusicReplaceWallpaperAdapter()

}
