/*
 * copy rebuilds a SearchSuggestionResponse via toBuilder, letting the block edit fields such as
 * suggestions before build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.SearchSuggestionResponse.copy(block: com.sf.base.SearchSuggestionResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.SearchSuggestionResponse =
  com.sf.base.SearchSuggestionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
