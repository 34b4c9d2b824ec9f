package com.sf.base

/**
 * Builds an edited copy through toBuilder, block, then build, and leaves the receiver as it was.
 */
inline fun AlipayCard.AlipayCardScanAuthInfo.copy(block: com.sf.base.AlipayCardScanAuthInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardScanAuthInfo =
  com.sf.base.AlipayCardScanAuthInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
