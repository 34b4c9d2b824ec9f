/*
 * Two shared, mutable grid dimensions, exposed to Java as static fields.
 */
@file:JvmName("WallpaperCenterFragmentKt")

package com.drarotia.launcher.main.wallpaper.item

@JvmField
var pageColumnCount: Int = 0

@JvmField
var pageRowCount: Int = 0
