/*
 * Copies a Tool.CarBrandList, applying a DSL block's edits to its builder first.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun Tool.CarBrandList.copy(block: CarBrandListKt.Dsl.() -> Unit): Tool.CarBrandList =
  CarBrandListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
