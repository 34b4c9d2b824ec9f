/*
 * Copies a CarServiceItem by running DSL edits on its builder; the receiver stays unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.CarService.CarServiceItem.copy(block: com.sf.base.CarServiceItemKt.Dsl.() -> kotlin.Unit): com.sf.base.CarService.CarServiceItem =
  com.sf.base.CarServiceItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
