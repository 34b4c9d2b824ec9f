package com.sf.base

/**
 * The receiver is never changed; block edits a builder made by toBuilder(), and a new message is
 * built.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Weather.WeatherInfo.copy(block: com.sf.base.WeatherInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.Weather.WeatherInfo =
  com.sf.base.WeatherInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
