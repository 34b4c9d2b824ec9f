/*
 * copy rebuilds a SearchSuggestion: toBuilder, then the DSL block edits it, then build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.SearchSuggestion.copy(block: com.sf.base.SearchSuggestionKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.SearchSuggestion =
  com.sf.base.SearchSuggestionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
