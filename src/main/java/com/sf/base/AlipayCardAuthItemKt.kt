/*
 * Wraps a mutable AlipayCardAuthItem builder in a Kotlin DSL scope. The companion's _create opens
 * that scope over a builder, and _build turns it into an immutable message; the copy extension
 * calls both.
 */
package com.sf.base

object AlipayCardAuthItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.AlipayCard.AlipayCardAuthItem.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardAuthItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AlipayCard.AlipayCardAuthItem = _builder.build()
  }
}
