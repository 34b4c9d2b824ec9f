/*
 * Adds copy for WallpaperStorePayScheme: it makes a builder from the receiver, runs the block on
 * it, and builds a new message.
 */
package com.sf.base

inline fun WallpaperStoreOuterClass.WallpaperStorePayScheme.copy(block: WallpaperStorePaySchemeKt.Dsl.() -> Unit): WallpaperStoreOuterClass.WallpaperStorePayScheme =
    WallpaperStorePaySchemeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
