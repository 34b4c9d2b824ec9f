/*
 * Wraps an InfoNewsOuterClass.InfoNewsLightApp builder in a receiver that exposes no fields. Only
 * the _create and _build pair is present, which copy calls before and after running its block.
 */
package com.sf.base

/**
 * Kotlin DSL for building `InfoNewsLightApp` messages.
 */
public object InfoNewsLightAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.InfoNewsOuterClass.InfoNewsLightApp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.InfoNewsOuterClass.InfoNewsLightApp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the InfoNewsLightApp message from the wrapped builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.InfoNewsOuterClass.InfoNewsLightApp = _builder.build()
  }
}
