/*
 * Adds copy to MineWallpaperStoreList: the message is turned into a builder, edited by the block,
 * then rebuilt.
 */
@file:JvmName("MineWallpaperStoreListKtKt")

package com.sf.base

public inline fun com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList.copy(block: com.sf.base.MineWallpaperStoreListKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList =
  com.sf.base.MineWallpaperStoreListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
