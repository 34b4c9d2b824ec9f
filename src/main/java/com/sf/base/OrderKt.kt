/*
 * Copies a Theme.Order through a Dsl-wrapped builder: copy creates the builder from the message,
 * runs the block, then builds the result.
 */
package com.sf.base

public inline fun Theme.Order.copy(block: com.sf.base.OrderKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.Order =
  com.sf.base.OrderKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object OrderKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.Order.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.Order.Builder): Dsl = Dsl(builder)
    }

    /**
     * JvmSynthetic hides this internal method from Java; Kotlin callers outside the module reach
     * it through the inline copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.Order = _builder.build()
  }
}
