/*
 * Returns a new message built from this one's builder after the block runs.
 */
package com.sf.base

public inline fun Ai.AIBotAlipayWeatherinfo.copy(block: AIBotAlipayWeatherinfoKt.Dsl.() -> Unit): Ai.AIBotAlipayWeatherinfo =
  AIBotAlipayWeatherinfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
