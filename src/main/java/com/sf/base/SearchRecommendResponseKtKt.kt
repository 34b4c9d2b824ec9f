/*
 * copy rebuilds a SearchRecommendResponse via toBuilder, letting the block edit fields such as
 * keywords before build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.SearchRecommendResponse.copy(block: com.sf.base.SearchRecommendResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.SearchRecommendResponse =
  com.sf.base.SearchRecommendResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
