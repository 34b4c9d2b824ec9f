/*
 * Returns a modified copy built from toBuilder; the original message stays unchanged.
 */
package com.sf.base

public inline fun ShortPlay.ShortVideoPlayerConfig.copy(block: ShortVideoPlayerConfigKt.Dsl.() -> Unit): ShortPlay.ShortVideoPlayerConfig =
  ShortVideoPlayerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
