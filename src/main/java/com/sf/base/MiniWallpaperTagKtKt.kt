/*
 * Gives a tag a copy function; with no setters in its Dsl, the result keeps the receiver's field
 * values.
 */
package com.sf.base

inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag.copy(block: com.sf.base.MiniWallpaperTagKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag =
  com.sf.base.MiniWallpaperTagKt.Dsl._create(this.toBuilder()).apply { block() }._build()
