package com.sf.base

/**
 * Holds the receiver type for editing an Ai.AIBotAlipayWeatherinfo builder, which copy creates and
 * then turns back into a message.
 */
public object AIBotAlipayWeatherinfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AIBotAlipayWeatherinfo.Builder
  ) {
    /**
     * PublishedApi lets the public inline copy call this internal factory from its callers' code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AIBotAlipayWeatherinfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AIBotAlipayWeatherinfo = _builder.build()
  }
}
