/*
 * Runs block on a Dsl over this.toBuilder() and returns the built SFWallpaperTypeList.
 */
@file:JvmName("SFWallpaperTypeListKtKt")

package com.sf.base

public inline fun Wallpapger.SFWallpaperTypeList.copy(block: SFWallpaperTypeListKt.Dsl.() -> Unit):
    Wallpapger.SFWallpaperTypeList =
  SFWallpaperTypeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
