/*
 * Holds the current wallpaper paging source, null until one is assigned.
 */
package com.drarotia.launcher.u_tab_pro.repository

class ThemeMusicWallpaperRepository {

    var pagingSource: ThemeMusicWallpaperPagingSource? = null
}
