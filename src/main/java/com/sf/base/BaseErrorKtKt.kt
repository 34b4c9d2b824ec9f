package com.sf.base

/**
 * Builds a new BaseError from a builder copy edited by block; the receiver is left as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Result.BaseError.copy(block: com.sf.base.BaseErrorKt.Dsl.() -> kotlin.Unit): com.sf.base.Result.BaseError =
  com.sf.base.BaseErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
