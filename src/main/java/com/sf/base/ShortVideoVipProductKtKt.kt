/*
 * Returns an edited copy of this product; toBuilder keeps the changes away from the receiver.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipProduct.copy(block: com.sf.base.ShortVideoVipProductKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipProduct =
  com.sf.base.ShortVideoVipProductKt.Dsl._create(this.toBuilder()).apply { block() }._build()
