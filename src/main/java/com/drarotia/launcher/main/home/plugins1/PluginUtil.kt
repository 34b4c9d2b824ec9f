/*
 * Holds shared plugin grid metrics and converts grid positions and spans into pixel rectangles,
 * along with a fixed list of local app keys.
 */
package com.drarotia.launcher.main.home.plugins1

import com.sf.base.Theme
import com.drarotia.launcher.service.local.LocalAppService

object PluginUtil {

    val localAppKeys: Array<String>

    init {
        // The ids are read through the local app service instance
        LocalAppService.instance
        localAppKeys = arrayOf(
            "local_app_app_local",
            "local_app_sf_setting",
            "local_app_sf_wallpaper",
            "local_app_light_appstore",
            "local_app_play_let",
            "local_app_visualize_rhythm",
            "local_app_appstore",
            "local_app_car_service",
            "local_app_sf_back_home_launcher",
            "com.buding.listener",
            "com.calvatix.markethd"
        )
    }

    var isInitialized = false

    /**
     * Grid metrics in pixels start at zero, so toLayoutRect yields empty rectangles until cellSize
     * is assigned.
     */
    var minColumns = 0
    var minRows = 0
    var maxColumns = 0
    var maxRows = 0
    var cellGap = 0
    var cellSize = 0

    /**
     * Parses "column,row" and an optional "columns-rows". With cellSize 100 and cellGap 10, "2,1"
     * and "2-1" give left 190, top 90, width 220 and height 120. Any parse or index failure
     * returns a cellSize square at the origin.
     */
    fun toLayoutRect(boxUnitPosition: String, item: String?): LayoutRect {
        return try {
            val offsets = boxUnitPosition.split(",")
            val (columnStart, rowStart) = offsets[0].toInt() to offsets[1].toInt()
            var spanColumn = 1
            var spanRow = 1
            item?.apply {
                val spans = split("-")
                spanColumn = spans[0].toInt()
                spanRow = spans[1].toInt()
            }
            LayoutRect(
                cellSize * columnStart - cellGap,
                cellSize * rowStart - cellGap,
                cellSize * spanColumn - cellGap * 2 + cellGap * 4,
                cellSize * spanRow - cellGap * 2 + cellGap * 4
            )
        } catch (ignore: Throwable) {
            LayoutRect(0, 0, cellSize, cellSize)
        }
    }

    /**
     * A missing plugin or coordinate defaults to 1, producing the "x,y" form that toLayoutRect
     * parses.
     */
    fun formatLocation(userThemePlugin: Theme.UserThemePlugin?): String {
        val boxLocationX = userThemePlugin?.locationX ?: 1
        val boxLocationY = userThemePlugin?.locationY ?: 1
        return "$boxLocationX,$boxLocationY"
    }
}
