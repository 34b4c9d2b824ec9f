package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PayUrlKt {
  @ProtoDslMarker
  class Dsl private constructor(
    private val payUrlBuilder: Theme.PayUrl.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PayUrl.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PayUrl = payUrlBuilder.build()
  }
}
/**
 * The Dsl has no setters, so copy yields a message rebuilt from this one's builder, unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun Theme.PayUrl.copy(block: PayUrlKt.Dsl.() -> Unit): Theme.PayUrl =
  PayUrlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
