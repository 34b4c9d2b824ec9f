/*
 * Wraps a MusicRhythmResource builder so copy can run a block and build the result. The Dsl has no
 * field accessors, so a block can change nothing through it.
 */
package com.sf.base

public class MusicRhythmResourceKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmResource.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmResource.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmResource = _builder.build()
  }
}
