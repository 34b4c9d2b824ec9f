/*
 * Adds a copy extension that returns a modified WallpaperStoreList and leaves the receiver
 * unchanged.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperStoreList.copy(block: WallpaperStoreListKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperStoreList =
    WallpaperStoreListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
