package com.sf.base

/**
 * Copies a Tool.CarModelColor, applying a DSL block's edits to its builder first.
 */
@kotlin.jvm.JvmSynthetic
inline fun Tool.CarModelColor.copy(block: CarModelColorKt.Dsl.() -> Unit): Tool.CarModelColor =
  CarModelColorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
