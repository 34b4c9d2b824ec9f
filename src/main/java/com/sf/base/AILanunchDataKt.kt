package com.sf.base

/**
 * Wraps an Ai.AILanunchData builder so a copy block can edit it, with _build turning the edited
 * builder into a new message.
 */
public object AILanunchDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AILanunchData.Builder
  ) {
    /**
     * Internal yet PublishedApi, so the public inline copy can call it from its callers' code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AILanunchData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AILanunchData = _builder.build()
  }
}
