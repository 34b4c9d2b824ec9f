/*
 * Adds copy to MiniDownloadResponse: the message becomes a builder, the block edits it, and a new
 * message results.
 */
@file:JvmName("MiniDownloadResponseKtKt")

package com.sf.base

public inline fun com.sf.base.MiniWallpaperOuterClass.MiniDownloadResponse.copy(block: com.sf.base.MiniDownloadResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniDownloadResponse =
  com.sf.base.MiniDownloadResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
