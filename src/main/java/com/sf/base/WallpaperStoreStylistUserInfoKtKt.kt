/*
 * Adds copy for WallpaperStoreStylistUserInfo; the receiver stays as it is and a rebuilt message
 * is returned.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo.copy(block: WallpaperStoreStylistUserInfoKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo =
    WallpaperStoreStylistUserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
