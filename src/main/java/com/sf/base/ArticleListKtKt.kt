/*
 * Returns a rebuilt copy after block edits a builder made from this message; the receiver is
 * unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.WechatFreepublish.ArticleList.copy(block: com.sf.base.ArticleListKt.Dsl.() -> kotlin.Unit): com.sf.base.WechatFreepublish.ArticleList =
  com.sf.base.ArticleListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
