/*
 * Copies the message with toBuilder, applies the block's edits through Dsl, and builds a new
 * message, leaving the receiver unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MusicRhythm.MusicRhythmDetail.copy(block: com.sf.base.MusicRhythmDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.MusicRhythm.MusicRhythmDetail =
  com.sf.base.MusicRhythmDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
