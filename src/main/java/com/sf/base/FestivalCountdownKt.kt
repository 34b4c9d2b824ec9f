/*
 * Wraps a Tool.FestivalCountdown builder for DSL use. _create keeps the builder it is given, and
 * _build produces the message from whatever fields that builder holds at call time.
 */
package com.sf.base

public object FestivalCountdownKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.FestivalCountdown.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.FestivalCountdown.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.FestivalCountdown = _builder.build()
  }
}
