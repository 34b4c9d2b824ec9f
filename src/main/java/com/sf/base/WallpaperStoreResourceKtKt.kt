/*
 * Adds copy for WallpaperStoreResource, building a new message from the receiver's builder and the
 * block.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperStoreResource.copy(block: WallpaperStoreResourceKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperStoreResource =
    WallpaperStoreResourceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
