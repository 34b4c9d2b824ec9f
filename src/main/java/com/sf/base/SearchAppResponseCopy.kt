/*
 * Returns a SearchAppResponse from this.toBuilder() after block edits it through the Dsl.
 */
@file:JvmName("SearchAppResponseKtKt")

package com.sf.base

public inline fun TabledApp.SearchAppResponse.copy(block: SearchAppResponseKt.Dsl.() -> Unit):
    TabledApp.SearchAppResponse =
  SearchAppResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
