@file:JvmName("MineWallpaperStoreKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun WallpaperStoreOuterClass.MineWallpaperStore.copy(block: MineWallpaperStoreKt.Dsl.() -> kotlin.Unit): WallpaperStoreOuterClass.MineWallpaperStore =
    MineWallpaperStoreKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [MineWallpaperStore]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeMineWallpaperStore")
public inline fun mineWallpaperStore(block: com.sf.base.MineWallpaperStoreKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore =
  com.sf.base.MineWallpaperStoreKt.Dsl._create(com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore.newBuilder()).apply { block() }._build()
