package com.sf.base

/**
 * Produces a modified BaseSuccess from a builder copy edited by block; the original is untouched.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Result.BaseSuccess.copy(block: com.sf.base.BaseSuccessKt.Dsl.() -> kotlin.Unit): com.sf.base.Result.BaseSuccess =
  com.sf.base.BaseSuccessKt.Dsl._create(this.toBuilder()).apply { block() }._build()
