/*
 * copy rebuilds a SearchKeywordList: toBuilder, then the DSL block edits that builder, then build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Search.SearchKeywordList.copy(block: com.sf.base.SearchKeywordListKt.Dsl.() -> kotlin.Unit): com.sf.base.Search.SearchKeywordList =
  com.sf.base.SearchKeywordListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
