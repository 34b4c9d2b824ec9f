/*
 * Produces an edited copy; the block changes a builder, never the receiver message.
 */
package com.sf.base

public inline fun Ai.AIBotChatResponse.copy(block: AIBotChatResponseKt.Dsl.() -> Unit): Ai.AIBotChatResponse =
  AIBotChatResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
