/*
 * Supports copy-with-changes for Theme.ThemeGoods by wrapping its builder in a Dsl, running a
 * caller block, then building a new message; this Dsl exposes no field setters.
 */
package com.sf.base

public object ThemeGoodsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemeGoods.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeGoods.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeGoods = _builder.build()
  }
}
/**
 * The receiver stays unchanged; only the rebuilt copy reflects the block.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemeGoods.copy(block: ThemeGoodsKt.Dsl.() -> kotlin.Unit): Theme.ThemeGoods =
  ThemeGoodsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
