// Facade name kept apart from the ShortVideoCategoryWithShortVideosKt object.
@file:kotlin.jvm.JvmName("ShortVideoCategoryWithShortVideosKtKt")
package com.sf.base

/**
 * The block runs against a builder copy of this message, so the receiver itself is never modified.
 */
public inline fun ShortPlay.ShortVideoCategoryWithShortVideos.copy(block: ShortVideoCategoryWithShortVideosKt.Dsl.() -> kotlin.Unit): ShortPlay.ShortVideoCategoryWithShortVideos =
  ShortVideoCategoryWithShortVideosKt.Dsl._create(this.toBuilder()).apply { block() }._build()
