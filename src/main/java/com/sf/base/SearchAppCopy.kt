/*
 * Returns a SearchApp rebuilt from this.toBuilder() after block runs.
 */
@file:JvmName("SearchAppKtKt")

package com.sf.base

public inline fun TabledApp.SearchApp.copy(block: SearchAppKt.Dsl.() -> Unit): TabledApp.SearchApp =
  SearchAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
