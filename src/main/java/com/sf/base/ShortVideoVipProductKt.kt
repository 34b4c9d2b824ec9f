/*
 * Wraps a ShortPlay.ShortVideoVipProduct builder in a Kotlin DSL receiver; _create puts a builder
 * inside it and _build produces the message from that builder.
 */
package com.sf.base

public object ShortVideoVipProductKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoVipProduct.Builder
  ) {
    /**
     * The constructor is private, so this internal factory, published for inline callers, is how a
     * Dsl gets made.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoVipProduct.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoVipProduct = _builder.build()
  }
}
