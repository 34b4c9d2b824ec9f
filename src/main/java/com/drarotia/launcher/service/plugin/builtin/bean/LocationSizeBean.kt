package com.drarotia.launcher.service.plugin.builtin.bean

/**
 * A float map rectangle in pixels, as FloatAmapController saves and loads it per theme: the
 * origin, or the offset added to it field by field.
 */
data class LocationSizeBean(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
