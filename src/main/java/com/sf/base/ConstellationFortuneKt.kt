/*
 * Wraps a ConstellationFortune builder in a DSL that exposes no field properties, so _build
 * returns whatever the builder already holds.
 */
package com.sf.base

/**
 * Protobuf type `ConstellationFortune`
 */
public object ConstellationFortuneKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Component.ConstellationFortune.Builder
  ) {
    public companion object {
      /**
       * This is the only way in, since the constructor is private, and PublishedApi lets the
       * inline copy call it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Component.ConstellationFortune.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Component.ConstellationFortune = _builder.build()
  }
}
