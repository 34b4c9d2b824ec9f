/*
 * Copies a Tool.BrandItem, applying a DSL block's edits to its builder first.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun Tool.BrandItem.copy(block: BrandItemKt.Dsl.() -> Unit): Tool.BrandItem =
  BrandItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
