package com.sf.base

/**
 * Returns a new message built from this one's builder once the block has run.
 */
public inline fun Ai.AIChatResponse.copy(block: AIChatResponseKt.Dsl.() -> Unit): Ai.AIChatResponse =
  AIChatResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
