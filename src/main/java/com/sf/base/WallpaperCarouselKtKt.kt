/*
 * Returns a new WallpaperCarousel built after block edits a builder copy, leaving the receiver
 * unchanged.
 */
package com.sf.base

public inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel.copy(block: `com`.sf.base.WallpaperCarouselKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel =
  `com`.sf.base.WallpaperCarouselKt.Dsl._create(this.toBuilder()).apply { block() }._build()
