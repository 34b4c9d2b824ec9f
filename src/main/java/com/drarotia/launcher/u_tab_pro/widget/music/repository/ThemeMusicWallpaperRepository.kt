/*
 * Holds a nullable wallpaper paging source, exposed to Java as a field.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.repository

class ThemeMusicWallpaperRepository {
    @JvmField
    var pagingSource: ThemeMusicWallpaperPagingSource? = null
}
