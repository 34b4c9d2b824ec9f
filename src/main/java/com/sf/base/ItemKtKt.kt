/*
 * Copies an Item via toBuilder, runs block, then builds the result.
 */
package com.sf.base

inline fun WechatFreepublish.Item.copy(block: ItemKt.Dsl.() -> Unit): WechatFreepublish.Item =
  ItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
