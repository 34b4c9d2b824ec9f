package com.sf.base

/**
 * Gives a copy block an Ai.AIBotChatResponse builder to work on, wrapped by _create and turned
 * back into a message by _build.
 */
public object AIBotChatResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AIBotChatResponse.Builder
  ) {
    /**
     * Internal but PublishedApi, because the public inline copy expands into callers' code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AIBotChatResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AIBotChatResponse = _builder.build()
  }
}
