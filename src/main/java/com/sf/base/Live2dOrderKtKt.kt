/*
 * Makes an edited Live2dOrder copy; the receiver message is not modified.
 */
package com.sf.base

inline fun com.sf.base.Live2D.Live2dOrder.copy(block: com.sf.base.Live2dOrderKt.Dsl.() -> kotlin.Unit): com.sf.base.Live2D.Live2dOrder =
  com.sf.base.Live2dOrderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
