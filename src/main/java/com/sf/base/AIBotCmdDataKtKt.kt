package com.sf.base

/**
 * Starts from toBuilder(), so the receiver is unchanged and extras and url begin with its entries.
 */
public inline fun Ai.AIBotCmdData.copy(block: AIBotCmdDataKt.Dsl.() -> Unit): Ai.AIBotCmdData =
  AIBotCmdDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
