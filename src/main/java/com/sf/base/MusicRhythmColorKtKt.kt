/*
 * copy for a color: toBuilder, the items edits, then _build for a new message.
 */
package com.sf.base

inline fun com.sf.base.MusicRhythm.MusicRhythmColor.copy(block: com.sf.base.MusicRhythmColorKt.Dsl.() -> kotlin.Unit): com.sf.base.MusicRhythm.MusicRhythmColor =
  com.sf.base.MusicRhythmColorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
