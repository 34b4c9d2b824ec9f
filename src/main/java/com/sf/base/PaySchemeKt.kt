/*
 * Builds a changed Theme.PayScheme from an existing one: copy hands the receiver's toBuilder
 * result to a Dsl, runs the block and builds. This Dsl offers no field setters, so the result
 * equals the receiver.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PaySchemeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val paySchemeBuilder: Theme.PayScheme.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PayScheme.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PayScheme = paySchemeBuilder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.PayScheme.copy(block: PaySchemeKt.Dsl.() -> Unit): Theme.PayScheme =
  PaySchemeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
