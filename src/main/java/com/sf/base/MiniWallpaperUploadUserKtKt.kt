/*
 * copy for an upload user; its Dsl has no setters, so the field values come through unchanged.
 */
package com.sf.base

inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperUploadUser.copy(block: com.sf.base.MiniWallpaperUploadUserKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperUploadUser =
  com.sf.base.MiniWallpaperUploadUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
