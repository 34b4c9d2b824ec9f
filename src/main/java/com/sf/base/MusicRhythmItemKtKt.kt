/*
 * Builds a new MusicRhythmItem from the receiver's builder after the block runs, leaving the
 * receiver itself unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MusicRhythm.MusicRhythmItem.copy(block: com.sf.base.MusicRhythmItemKt.Dsl.() -> kotlin.Unit): com.sf.base.MusicRhythm.MusicRhythmItem =
  com.sf.base.MusicRhythmItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
