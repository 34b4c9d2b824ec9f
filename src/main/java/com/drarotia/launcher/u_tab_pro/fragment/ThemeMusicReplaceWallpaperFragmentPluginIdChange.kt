package com.drarotia.launcher.u_tab_pro.fragment

// Every emitted id reloads the wallpaper pages; the id itself is not used.
internal fun ThemeMusicReplaceWallpaperFragment.onPluginIdChanged(pluginId: Int) {
    // Does nothing until a paging source exists.
    viewModel.pagingHolder.pagingSource?.invalidate()
}
