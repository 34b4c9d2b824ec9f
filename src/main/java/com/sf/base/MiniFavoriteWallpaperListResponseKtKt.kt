/*
 * Adds copy to MiniFavoriteWallpaperListResponse, returning a new message built from a builder
 * copy that the block edited.
 */
@file:JvmName("MiniFavoriteWallpaperListResponseKtKt")

package com.sf.base

public inline fun com.sf.base.MiniWallpaperOuterClass.MiniFavoriteWallpaperListResponse.copy(block: com.sf.base.MiniFavoriteWallpaperListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniFavoriteWallpaperListResponse =
  com.sf.base.MiniFavoriteWallpaperListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
