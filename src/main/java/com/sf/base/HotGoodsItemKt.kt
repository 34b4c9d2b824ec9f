/*
 * Copies a HotGoodsItem through its builder; the Dsl offers no field to set, so the result keeps
 * the original's field values.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.HotGoodsFeed.HotGoodsItem.copy(block: com.sf.base.HotGoodsItemKt.Dsl.() -> kotlin.Unit): com.sf.base.HotGoodsFeed.HotGoodsItem =
  com.sf.base.HotGoodsItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
