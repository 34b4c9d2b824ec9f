package com.sf.base

/**
 * Returns a new message built from a copy of the receiver with block applied. The receiver is
 * unchanged.
 */
inline fun AlipayCard.AlipayCardInfoAuthInfo.copy(block: com.sf.base.AlipayCardInfoAuthInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardInfoAuthInfo =
  com.sf.base.AlipayCardInfoAuthInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
