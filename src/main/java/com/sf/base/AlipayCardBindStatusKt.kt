/*
 * Gives AlipayCardBindStatus builders a DSL scope. _create and _build are internal but
 * @PublishedApi, so the public inline copy can still call them once it is inlined into callers'
 * code.
 */
package com.sf.base

object AlipayCardBindStatusKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.AlipayCard.AlipayCardBindStatus.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardBindStatus.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AlipayCard.AlipayCardBindStatus = _builder.build()
  }
}
