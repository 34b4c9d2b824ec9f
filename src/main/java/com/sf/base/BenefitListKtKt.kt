package com.sf.base

/**
 * Rebuilds the list after block edits a builder copy; the receiver is unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.User.BenefitList.copy(block: com.sf.base.BenefitListKt.Dsl.() -> kotlin.Unit): com.sf.base.User.BenefitList =
  com.sf.base.BenefitListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
