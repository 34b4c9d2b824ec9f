/*
 * Returns an edited copy of this order list; the receiver stays unchanged because edits hit a
 * fresh builder.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipOrderList.copy(block: com.sf.base.ShortVideoVipOrderListKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipOrderList =
  com.sf.base.ShortVideoVipOrderListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
