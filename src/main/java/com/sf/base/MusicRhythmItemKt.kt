/*
 * Wraps a MusicRhythmItem builder for copy blocks: _create binds the builder and _build returns
 * the built message. The Dsl exposes no field accessors, so a block cannot change fields through
 * it.
 */
package com.sf.base

public class MusicRhythmItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmItem = _builder.build()
  }
}
