// Facade name kept apart from the ShortVideoCategoryRecommendKt object.
@file:kotlin.jvm.JvmName("ShortVideoCategoryRecommendKtKt")
package com.sf.base

/**
 * Builds a new message from a builder copy, so the receiver stays unchanged.
 */
public inline fun ShortPlay.ShortVideoCategoryRecommend.copy(block: ShortVideoCategoryRecommendKt.Dsl.() -> kotlin.Unit): ShortPlay.ShortVideoCategoryRecommend =
  ShortVideoCategoryRecommendKt.Dsl._create(this.toBuilder()).apply { block() }._build()
