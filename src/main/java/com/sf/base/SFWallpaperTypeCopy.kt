/*
 * Builds a modified SFWallpaperType by running block on a Dsl over this.toBuilder().
 */
@file:JvmName("SFWallpaperTypeKtKt")

package com.sf.base

public inline fun Wallpapger.SFWallpaperType.copy(block: SFWallpaperTypeKt.Dsl.() -> Unit):
    Wallpapger.SFWallpaperType =
  SFWallpaperTypeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
