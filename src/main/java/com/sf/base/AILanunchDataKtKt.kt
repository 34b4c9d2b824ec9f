package com.sf.base

/**
 * Builds an edited copy through toBuilder, leaving the receiver unchanged.
 */
public inline fun Ai.AILanunchData.copy(block: AILanunchDataKt.Dsl.() -> Unit): Ai.AILanunchData =
  AILanunchDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
