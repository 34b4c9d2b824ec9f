/*
 * Builds a new MusicRhythmVipProductInfo from the receiver's builder after applying the block. The
 * original message is left as it was.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MusicRhythm.MusicRhythmVipProductInfo.copy(block: com.sf.base.MusicRhythmVipProductInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.MusicRhythm.MusicRhythmVipProductInfo =
  com.sf.base.MusicRhythmVipProductInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
