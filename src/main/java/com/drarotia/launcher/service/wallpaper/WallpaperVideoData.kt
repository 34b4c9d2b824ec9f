/*
 * Holds one shared list of live wallpaper video paths and a current index, which resets to 0
 * whenever the list is replaced.
 */
package com.drarotia.launcher.service.wallpaper

/**
 * 动态壁纸的数据集合
 */
object WallpaperVideoData {
    val pathList = ArrayList<String>()
    @JvmField
    var currentIndex = 0
    fun setPathList(pathList: List<String>) {
        currentIndex = 0
        this.pathList.clear()
        this.pathList.addAll(pathList)
    }
}
