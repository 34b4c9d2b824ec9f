@file:JvmName("FavoriteV3KtKt")
package com.sf.base

/**
 * Fields the block leaves untouched keep the receiver's values.
 */
public inline fun WallpaperStoreOuterClass.FavoriteV3.copy(block: com.sf.base.FavoriteV3Kt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.FavoriteV3 =
  com.sf.base.FavoriteV3Kt.Dsl._create(this.toBuilder()).apply { block() }._build()
