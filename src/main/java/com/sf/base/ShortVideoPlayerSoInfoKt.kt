/*
 * Wraps a ShortVideoPlayerSoInfo builder for the copy function; the Dsl has no field accessors, so
 * the built message carries exactly the fields of the builder given to _create.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public object ShortVideoPlayerSoInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: ShortPlay.ShortVideoPlayerSoInfo.Builder
  ) {
    public companion object {
      @JvmName("_create")
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoPlayerSoInfo.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi
    internal fun _build(): ShortPlay.ShortVideoPlayerSoInfo = builder.build()

  }
}
