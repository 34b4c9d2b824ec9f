/*
 * Pairs a Live2dItem.Builder with a Dsl that has no field accessors here; copy uses _create and
 * _build around the caller's block.
 */
package com.sf.base

object Live2dItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Live2D.Live2dItem.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Live2D.Live2dItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from the builder's current state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Live2D.Live2dItem = _builder.build()
  }
}
