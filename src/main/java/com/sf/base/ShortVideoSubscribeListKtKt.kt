package com.sf.base

/**
 * Returns a modified copy built from toBuilder; the original message stays unchanged.
 */
public inline fun ShortPlay.ShortVideoSubscribeList.copy(block: ShortVideoSubscribeListKt.Dsl.() -> Unit): ShortPlay.ShortVideoSubscribeList =
  ShortVideoSubscribeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
