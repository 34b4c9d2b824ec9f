/*
 * Returns an edited copy of this order; toBuilder keeps the edits off the receiver, so it stays
 * unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipOrder.copy(block: com.sf.base.ShortVideoVipOrderKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipOrder =
  com.sf.base.ShortVideoVipOrderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
