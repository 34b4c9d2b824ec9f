/*
 * Copies a Tool.CarModelList, applying a DSL block's edits to its builder first.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun Tool.CarModelList.copy(block: CarModelListKt.Dsl.() -> Unit): Tool.CarModelList =
  CarModelListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
