/*
 * Builds an edited copy through toBuilder, block, then build, and leaves the receiver unchanged.
 */
package com.sf.base

inline fun AlipayCard.AlipayCardAuthItem.copy(block: com.sf.base.AlipayCardAuthItemKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardAuthItem =
  com.sf.base.AlipayCardAuthItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
