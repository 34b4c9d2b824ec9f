package com.sf.base

/**
 * Returns a new Benefit built after block edits a builder copy; the receiver keeps its values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.User.Benefit.copy(block: com.sf.base.BenefitKt.Dsl.() -> kotlin.Unit): com.sf.base.User.Benefit =
  com.sf.base.BenefitKt.Dsl._create(this.toBuilder()).apply { block() }._build()
