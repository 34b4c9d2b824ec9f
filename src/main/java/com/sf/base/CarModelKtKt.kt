package com.sf.base

/**
 * Copies a Tool.CarModel, applying a DSL block's edits to its builder first.
 */
@kotlin.jvm.JvmSynthetic
inline fun Tool.CarModel.copy(block: CarModelKt.Dsl.() -> Unit): Tool.CarModel =
  CarModelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
