package com.sf.base

/**
 * Puts an Ai.AIBotAudioData builder behind a receiver type so a copy block can edit it before
 * _build makes the final message.
 */
public object AIBotAudioDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AIBotAudioData.Builder
  ) {
    /**
     * PublishedApi makes this internal factory callable from the inlined body of copy.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AIBotAudioData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AIBotAudioData = _builder.build()
  }
}
