/*
 * Wraps a Result.BaseError builder in a DSL that declares no field accessors; it is entered by
 * _create and left by _build.
 */
package com.sf.base

public object BaseErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Result.BaseError.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Result.BaseError.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called last by copy, after the caller's block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Result.BaseError = _builder.build()

  }
}
