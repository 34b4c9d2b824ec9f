/*
 * Adds copy to MiniBatchDeleteFavoriteRequest, returning a new message built from a builder the
 * block edited; the receiver itself is left unchanged.
 */
@file:JvmName("MiniBatchDeleteFavoriteRequestKtKt")

package com.sf.base

public inline fun com.sf.base.MiniWallpaperOuterClass.MiniBatchDeleteFavoriteRequest.copy(block: com.sf.base.MiniBatchDeleteFavoriteRequestKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniBatchDeleteFavoriteRequest =
  com.sf.base.MiniBatchDeleteFavoriteRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
