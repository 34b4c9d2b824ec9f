package com.sf.base

/**
 * Applies block to a builder copied from the receiver, then builds the new message.
 */
inline fun AlipayCard.AlipayCardPopupInfo.copy(block: com.sf.base.AlipayCardPopupInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardPopupInfo =
  com.sf.base.AlipayCardPopupInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
