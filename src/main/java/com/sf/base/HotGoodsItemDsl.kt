/*
 * Gives HotGoodsItem a receiver that wraps its builder but exposes no field accessors. Only the
 * _create and _build pair is present, which copy uses to go from a message to a builder and back.
 */
package com.sf.base

/**
 * Kotlin DSL for building `HotGoodsItem` messages.
 */
public object HotGoodsItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.HotGoodsFeed.HotGoodsItem.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the inline copy function can reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.HotGoodsFeed.HotGoodsItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.HotGoodsFeed.HotGoodsItem = _builder.build()
  }
}
