/*
 * Copies a Tool.CarBrand, applying a DSL block's edits to its builder first.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun Tool.CarBrand.copy(block: CarBrandKt.Dsl.() -> Unit): Tool.CarBrand =
  CarBrandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
