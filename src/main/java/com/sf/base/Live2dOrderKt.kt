/*
 * Wraps a Live2dOrder.Builder in a Dsl offering only _create and _build, which the copy function
 * calls around its block.
 */
package com.sf.base

object Live2dOrderKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Live2D.Live2dOrder.Builder
  ) {
    companion object {
      /**
       * Internal yet PublishedApi, so the inline copy can call it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Live2D.Live2dOrder.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Live2D.Live2dOrder = _builder.build()
  }
}
