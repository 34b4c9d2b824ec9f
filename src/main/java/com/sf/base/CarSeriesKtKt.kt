package com.sf.base

/**
 * Copies a Tool.CarSeries, applying a DSL block's edits to its builder first.
 */
@kotlin.jvm.JvmSynthetic
inline fun Tool.CarSeries.copy(block: CarSeriesKt.Dsl.() -> Unit): Tool.CarSeries =
  CarSeriesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
