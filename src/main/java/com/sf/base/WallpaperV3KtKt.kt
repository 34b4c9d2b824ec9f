/*
 * Adds copy for WallpaperV3; the block sets fields on a builder made from the receiver.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperV3.copy(block: WallpaperV3Kt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperV3 =
    WallpaperV3Kt.Dsl._create(this.toBuilder()).apply { block() }._build()
