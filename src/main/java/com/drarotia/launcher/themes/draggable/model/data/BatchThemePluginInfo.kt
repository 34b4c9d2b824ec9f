package com.drarotia.launcher.themes.draggable.model.data

/**
 * One plugin of the workspace as the batch save sends it: its place and size in cells, and the
 * system plugin id, app package or app widget it shows.
 */
data class BatchThemePluginInfo(
    val locationX: Int,
    val locationY: Int,
    val systemPluginId: Int?,
    val sizeH: Int,
    val sizeW: Int,
    val packageName: String?,
    val appWidgetInfo: String?
)
