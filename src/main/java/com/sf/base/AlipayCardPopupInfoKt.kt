package com.sf.base

/**
 * Scopes an AlipayCardPopupInfo builder for DSL edits. ProtoDslMarker stops nested blocks from
 * implicitly reaching an outer receiver, and _build returns the finished immutable message.
 */
object AlipayCardPopupInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.AlipayCard.AlipayCardPopupInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardPopupInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AlipayCard.AlipayCardPopupInfo = _builder.build()
  }
}
