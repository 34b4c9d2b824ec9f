/*
 * Copies a Live2dOrderList, applying block's edits to a builder seeded from the receiver.
 */
package com.sf.base

inline fun com.sf.base.Live2D.Live2dOrderList.copy(block: com.sf.base.Live2dOrderListKt.Dsl.() -> kotlin.Unit): com.sf.base.Live2D.Live2dOrderList =
  com.sf.base.Live2dOrderListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
