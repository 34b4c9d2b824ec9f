/*
 * Returns an edited copy of this product list; the receiver stays unchanged because edits hit a
 * fresh builder.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipProductList.copy(block: com.sf.base.ShortVideoVipProductListKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipProductList =
  com.sf.base.ShortVideoVipProductListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
