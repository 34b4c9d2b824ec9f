@file:JvmName("FavoriteV3KtKt")
package com.sf.base

/**
 * Fields the block leaves untouched keep the receiver's values.
 */
public inline fun WallpaperStoreOuterClass.FavoriteV3.copy(block: com.sf.base.FavoriteV3Kt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.FavoriteV3 =
  com.sf.base.FavoriteV3Kt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [FavoriteV3]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeFavoriteV3")
public inline fun favoriteV3(block: com.sf.base.FavoriteV3Kt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.FavoriteV3 =
  com.sf.base.FavoriteV3Kt.Dsl._create(com.sf.base.WallpaperStoreOuterClass.FavoriteV3.newBuilder()).apply { block() }._build()
