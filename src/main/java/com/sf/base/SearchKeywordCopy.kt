/*
 * Returns a SearchKeyword rebuilt from this.toBuilder() after block runs.
 */
@file:JvmName("SearchKeywordKtKt")

package com.sf.base

public inline fun Search.SearchKeyword.copy(block: SearchKeywordKt.Dsl.() -> Unit): Search.SearchKeyword =
  SearchKeywordKt.Dsl._create(this.toBuilder()).apply { block() }._build()
