/*
 * Produces an edited WallpaperAccessInfo from toBuilder() and block, without altering the message
 * it is called on.
 */
package com.sf.base

public inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperAccessInfo.copy(block: `com`.sf.base.WallpaperAccessInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperAccessInfo =
  `com`.sf.base.WallpaperAccessInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
