/*
 * Adds copy for Wallpapger.WallpaperUploadUser; the receiver is left unchanged.
 */
package com.sf.base

inline fun Wallpapger.WallpaperUploadUser.copy(block: WallpaperUploadUserKt.Dsl.() -> Unit): Wallpapger.WallpaperUploadUser =
    WallpaperUploadUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
