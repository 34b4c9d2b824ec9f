/*
 * copy rebuilds a SearchRecommendItem: toBuilder, then the DSL block edits it, then build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.SearchRecommendItem.copy(block: com.sf.base.SearchRecommendItemKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.SearchRecommendItem =
  com.sf.base.SearchRecommendItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
