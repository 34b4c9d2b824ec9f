/*
 * Copies this message into a builder, applies the block, and builds a fresh message.
 */
package com.sf.base

public inline fun Ai.AIBotAudioData.copy(block: AIBotAudioDataKt.Dsl.() -> Unit): Ai.AIBotAudioData =
  AIBotAudioDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
