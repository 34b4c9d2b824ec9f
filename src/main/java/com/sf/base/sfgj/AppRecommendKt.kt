/*
 * Wraps an AppRecommend builder in a DSL receiver that has no field accessors; _create makes it
 * and _build finishes it.
 */
package com.sf.base.sfgj

/**
 * Protobuf type `AppRecommend`
 */
public object AppRecommendKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppRecommend.Builder
  ) {
    public companion object {
      /**
       * Stores the given builder as is, so every edit goes to that builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppRecommend.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder's current state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppRecommend = _builder.build()

  }
}
