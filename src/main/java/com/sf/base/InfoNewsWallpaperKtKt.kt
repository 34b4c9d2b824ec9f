/*
 * Builds a new InfoNewsWallpaper from this one's fields after block's changes.
 */
package com.sf.base

inline fun InfoNewsOuterClass.InfoNewsWallpaper.copy(block: InfoNewsWallpaperKt.Dsl.() -> Unit): InfoNewsOuterClass.InfoNewsWallpaper =
  InfoNewsWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
