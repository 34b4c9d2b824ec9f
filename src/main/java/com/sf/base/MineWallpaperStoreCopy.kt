@file:JvmName("MineWallpaperStoreKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun WallpaperStoreOuterClass.MineWallpaperStore.copy(block: MineWallpaperStoreKt.Dsl.() -> kotlin.Unit): WallpaperStoreOuterClass.MineWallpaperStore =
    MineWallpaperStoreKt.Dsl._create(this.toBuilder()).apply { block() }._build()
