/*
 * Wraps a MyFavoriteGoods.MyFavoriteGoodsItem builder so the copy function at the end can run a
 * block and build a new message. _create binds the builder and _build produces the result. The Dsl
 * exposes no field accessors.
 */
package com.sf.base

public class MyFavoriteGoodsItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem = _builder.build()
  }
}
public inline fun MyFavoriteGoods.MyFavoriteGoodsItem.copy(block: com.sf.base.MyFavoriteGoodsItemKt.Dsl.() -> kotlin.Unit): com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem =
  com.sf.base.MyFavoriteGoodsItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
