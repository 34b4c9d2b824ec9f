package com.sf.base

/**
 * Works on a builder copy, so the receiver message is left unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag.copy(block: com.sf.base.MiniWallpaperCategoryTagKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag =
  com.sf.base.MiniWallpaperCategoryTagKt.Dsl._create(this.toBuilder()).apply { block() }._build()
