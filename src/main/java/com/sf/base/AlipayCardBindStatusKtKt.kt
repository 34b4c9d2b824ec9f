/*
 * Copies the receiver into a builder, runs block on it, and returns the newly built message.
 */
package com.sf.base

inline fun AlipayCard.AlipayCardBindStatus.copy(block: com.sf.base.AlipayCardBindStatusKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardBindStatus =
  com.sf.base.AlipayCardBindStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
