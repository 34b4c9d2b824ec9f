/*
 * Copies a DailyWallpaper by running block on a builder seeded from it.
 */
@file:JvmName("DailyWallpaperKtKt")
package com.sf.base

public inline fun Tool.DailyWallpaper.copy(block: com.sf.base.DailyWallpaperKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.DailyWallpaper =
  com.sf.base.DailyWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
