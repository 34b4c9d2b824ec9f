/*
 * Wraps a Tool.BrandItem builder in a DSL that declares no field accessors; it is entered through
 * _create and finished through _build.
 */
package com.sf.base

public object BrandItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.BrandItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.BrandItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message built from the wrapped builder once the caller's block is done.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.BrandItem = _builder.build()

  }
}
