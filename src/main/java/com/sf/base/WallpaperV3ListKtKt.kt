/*
 * Adds copy for WallpaperV3List, so a block can add, replace or clear entries.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperV3List.copy(block: WallpaperV3ListKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperV3List =
    WallpaperV3ListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
