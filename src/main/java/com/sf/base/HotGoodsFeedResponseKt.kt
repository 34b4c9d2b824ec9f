/*
 * Returns an edited copy of a HotGoodsFeedResponse: the block works on a builder seeded from the
 * original, and the original is left unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.HotGoodsFeed.HotGoodsFeedResponse.copy(block: com.sf.base.HotGoodsFeedResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.HotGoodsFeed.HotGoodsFeedResponse =
  com.sf.base.HotGoodsFeedResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
