/*
 * Copies an AlipayCardAntForestInfo; the original is untouched because edits land on the toBuilder
 * copy.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.AlipayCard.AlipayCardAntForestInfo.copy(block: com.sf.base.AlipayCardAntForestInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.AlipayCard.AlipayCardAntForestInfo =
    com.sf.base.AlipayCardAntForestInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
