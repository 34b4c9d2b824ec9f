package com.sf.base

/**
 * Lets a copy block edit an Ai.AIChatResponse builder: _create wraps the builder and _build
 * produces the message. The three String properties read and write the builder directly, so each
 * assignment shows up in the built result.
 */
public object AIChatResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AIChatResponse.Builder
  ) {
    /**
     * PublishedApi allows the public inline copy to reach this internal factory.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AIChatResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AIChatResponse = _builder.build()

    /**
     * Any use of audioUrl, content or id gives a deprecation warning at compile time, but the
     * getters and setters still pass straight through to the builder.
     */
    @kotlin.Deprecated(message = "Field audioUrl is deprecated")
    public var audioUrl: kotlin.String
      @JvmName("getAudioUrl")
      get() = _builder.getAudioUrl()
      @JvmName("setAudioUrl")
      set(value) {
        _builder.setAudioUrl(value)
      }

    @kotlin.Deprecated(message = "Field content is deprecated")
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }

    @kotlin.Deprecated(message = "Field id is deprecated")
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
  }
}
