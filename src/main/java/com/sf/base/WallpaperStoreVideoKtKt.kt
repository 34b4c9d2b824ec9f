/*
 * Adds copy for WallpaperStoreVideo; the block edits a builder made from the receiver.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperStoreVideo.copy(block: WallpaperStoreVideoKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperStoreVideo =
    WallpaperStoreVideoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
