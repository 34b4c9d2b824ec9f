/*
 * copy for a color item; because its Dsl has no setters, the fields stay as they were.
 */
package com.sf.base

inline fun com.sf.base.MusicRhythm.MusicRhythmColorItem.copy(block: com.sf.base.MusicRhythmColorItemKt.Dsl.() -> kotlin.Unit): com.sf.base.MusicRhythm.MusicRhythmColorItem =
  com.sf.base.MusicRhythmColorItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
