/*
 * Wraps a SearchKeyword.Builder for copy: _create makes each instance, block runs on it, and
 * _build returns the message.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SearchKeywordKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: Search.SearchKeyword.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so copy must go through this factory.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Search.SearchKeyword.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Search.SearchKeyword = _builder.build()

  }
}
