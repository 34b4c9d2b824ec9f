package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PayStatusKt {
  @ProtoDslMarker
  class Dsl private constructor(
    private val payStatusBuilder: Theme.PayStatus.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PayStatus.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PayStatus = payStatusBuilder.build()
  }
}
/**
 * This Dsl exposes no setters, so the result is built from an unchanged builder copy of this
 * message.
 */
@kotlin.jvm.JvmSynthetic
inline fun Theme.PayStatus.copy(block: PayStatusKt.Dsl.() -> Unit): Theme.PayStatus =
  PayStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
