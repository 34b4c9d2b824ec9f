/*
 * Produces an altered copy of a Theme.NewCount: the message becomes a builder, the builder is
 * wrapped in Dsl, the caller's block runs on it, and then a new message is built.
 */
package com.sf.base

/**
 * toBuilder starts from the source's values, so the source stays unchanged.
 */
public inline fun Theme.NewCount.copy(block: com.sf.base.NewCountKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.NewCount =
  com.sf.base.NewCountKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NewCountKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.NewCount.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.NewCount.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.NewCount = _builder.build()
  }
}
