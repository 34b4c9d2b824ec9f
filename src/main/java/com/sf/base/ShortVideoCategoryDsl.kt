package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Opt-in is needed for protobuf members reserved for generated Kotlin code.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoCategoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoCategory.Builder
  ) {
    /**
     * This Dsl exposes no fields, so a copy block here can only return an equal message.
     */
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoCategory.Builder): Dsl = Dsl(builder)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoCategory = _builder.build()
  }
}
