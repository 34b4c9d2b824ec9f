/*
 * Copies a HuangLi via its builder; with no settable fields in the Dsl, the values carry over as
 * they were.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Wuxing.HuangLi.copy(block: com.sf.base.HuangLiKt.Dsl.() -> kotlin.Unit): com.sf.base.Wuxing.HuangLi =
  com.sf.base.HuangLiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
