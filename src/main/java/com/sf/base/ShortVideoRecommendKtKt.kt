package com.sf.base

/**
 * Returns a modified copy built from toBuilder; the original message stays unchanged.
 */
public inline fun ShortPlay.ShortVideoRecommend.copy(block: ShortVideoRecommendKt.Dsl.() -> Unit): ShortPlay.ShortVideoRecommend =
  ShortVideoRecommendKt.Dsl._create(this.toBuilder()).apply { block() }._build()
