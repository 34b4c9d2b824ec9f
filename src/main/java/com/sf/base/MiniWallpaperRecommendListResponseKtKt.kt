/*
 * Adds copy to the response: toBuilder seeds a Dsl, the block edits it, and _build returns a new
 * message.
 */
package com.sf.base

inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperRecommendListResponse.copy(block: com.sf.base.MiniWallpaperRecommendListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperRecommendListResponse =
  com.sf.base.MiniWallpaperRecommendListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
