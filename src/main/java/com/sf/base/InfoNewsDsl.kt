/*
 * Wraps an InfoNewsOuterClass.InfoNews builder in a receiver with no field accessors. It provides
 * only the _create and _build steps that copy uses around its block.
 */
package com.sf.base

/**
 * Kotlin DSL for building `InfoNews` messages.
 */
public object InfoNewsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.InfoNewsOuterClass.InfoNews.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.InfoNewsOuterClass.InfoNews.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the wrapped builder back into an InfoNews message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.InfoNewsOuterClass.InfoNews = _builder.build()
  }
}
