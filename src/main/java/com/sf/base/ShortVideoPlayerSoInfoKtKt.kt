package com.sf.base

/**
 * Returns a copy built from toBuilder; the original message stays unchanged.
 */
public inline fun ShortPlay.ShortVideoPlayerSoInfo.copy(block: ShortVideoPlayerSoInfoKt.Dsl.() -> Unit): ShortPlay.ShortVideoPlayerSoInfo =
  ShortVideoPlayerSoInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
