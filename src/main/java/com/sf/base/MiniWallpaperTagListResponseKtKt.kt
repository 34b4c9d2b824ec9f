/*
 * copy for the tag list: toBuilder seeds the Dsl, the block edits tags, and _build returns a new
 * message.
 */
package com.sf.base

inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTagListResponse.copy(block: com.sf.base.MiniWallpaperTagListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTagListResponse =
  com.sf.base.MiniWallpaperTagListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
