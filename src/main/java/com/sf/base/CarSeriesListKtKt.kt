/*
 * Copies a CarSeriesList by running DSL edits on its builder, leaving the receiver unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Tool.CarSeriesList.copy(block: com.sf.base.CarSeriesListKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.CarSeriesList =
  com.sf.base.CarSeriesListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
