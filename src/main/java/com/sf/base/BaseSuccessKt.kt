/*
 * Wraps a Result.BaseSuccess builder in a DSL with no field accessors; _create opens it and _build
 * produces the message.
 */
package com.sf.base

public object BaseSuccessKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Result.BaseSuccess.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Result.BaseSuccess.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the caller's block in copy and returns the built message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Result.BaseSuccess = _builder.build()

  }
}
