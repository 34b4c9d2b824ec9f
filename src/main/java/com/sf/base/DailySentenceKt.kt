/*
 * Wraps a DailySentence builder in a DSL with no field properties, so _build yields whatever the
 * builder was created with.
 */
package com.sf.base

/**
 * Protobuf type `DailySentence`
 */
public object DailySentenceKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Component.DailySentence.Builder
  ) {
    public companion object {
      /**
       * The private constructor leaves this as the only way to make a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Component.DailySentence.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Component.DailySentence = _builder.build()
  }
}
