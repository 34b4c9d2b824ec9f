/*
 * Wraps a MusicRhythmVipProductInfo builder for copy blocks, with _create binding it and _build
 * producing the message. No field accessors are defined, so fields cannot be changed through this
 * Dsl.
 */
package com.sf.base

public class MusicRhythmVipProductInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmVipProductInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmVipProductInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmVipProductInfo = _builder.build()
  }
}
