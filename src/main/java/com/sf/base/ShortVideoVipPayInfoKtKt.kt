/*
 * Returns an edited copy of this pay info; toBuilder keeps the changes away from the receiver.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipPayInfo.copy(block: com.sf.base.ShortVideoVipPayInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipPayInfo =
  com.sf.base.ShortVideoVipPayInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
