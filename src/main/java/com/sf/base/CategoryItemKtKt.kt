/*
 * Copies a CategoryItem by applying DSL edits to its builder, so the receiver is left unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Radio.CategoryItem.copy(block: com.sf.base.CategoryItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.CategoryItem =
  com.sf.base.CategoryItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
