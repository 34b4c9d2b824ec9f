package com.sf.base

/**
 * Returns a changed copy. The block edits a builder made by toBuilder(), so this message itself is
 * never modified.
 */
public inline fun MyFavoriteGoods.MyFavoriteGoodsItem.copy(block: com.sf.base.MyFavoriteGoodsItemKt.Dsl.() -> kotlin.Unit): com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem =
  com.sf.base.MyFavoriteGoodsItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
