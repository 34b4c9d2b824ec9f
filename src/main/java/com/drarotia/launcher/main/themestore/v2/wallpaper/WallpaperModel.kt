package com.drarotia.launcher.main.themestore.v2.wallpaper

import com.sf.base.Wallpapger

/**
 * The first entry whose name matches wins. No match throws IllegalStateException.
 */
fun findTypeByName(name: String, list: List<Wallpapger.SFWallpaperType>): Wallpapger.SFWallpaperType {
    return list.find { it.name == name } ?: throw IllegalStateException("can not find tag $name")
}
