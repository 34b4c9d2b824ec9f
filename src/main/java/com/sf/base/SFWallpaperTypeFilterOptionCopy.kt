/*
 * toBuilder() seeds a Dsl, block edits it, and _build() returns a new message while this one stays
 * unchanged.
 */
@file:JvmName("SFWallpaperTypeFilterOptionKtKt")

package com.sf.base

public inline fun Wallpapger.SFWallpaperTypeFilterOption.copy(block: SFWallpaperTypeFilterOptionKt.Dsl.() -> Unit):
    Wallpapger.SFWallpaperTypeFilterOption =
  SFWallpaperTypeFilterOptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
