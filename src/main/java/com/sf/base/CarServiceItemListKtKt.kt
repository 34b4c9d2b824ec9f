/*
 * Copies a CarServiceItemList by applying the DSL block to toBuilder() and building the result.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.CarService.CarServiceItemList.copy(block: com.sf.base.CarServiceItemListKt.Dsl.() -> kotlin.Unit): com.sf.base.CarService.CarServiceItemList =
  com.sf.base.CarServiceItemListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
