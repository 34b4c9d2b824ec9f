/*
 * Wraps a MusicRhythmColorItem builder in a DSL with no field setters. _create binds the Dsl to a
 * builder, and _build turns that builder into a message once the block finishes.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MusicRhythmColorItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmColorItem.Builder
  ) {
    /**
     * PublishedApi lets the inline copy function reach this internal factory.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmColorItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmColorItem = _builder.build()
  }
}
