/*
 * Builds an edited copy through toBuilder; the receiver message stays unchanged.
 */
package com.sf.base

public inline fun Ai.AIAudioData.copy(block: AIAudioDataKt.Dsl.() -> Unit): Ai.AIAudioData =
  AIAudioDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
