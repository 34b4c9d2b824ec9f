/*
 * Wraps a SearchApp.Builder for copy, which creates it through _create, runs the caller's block,
 * then calls _build.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SearchAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: TabledApp.SearchApp.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: TabledApp.SearchApp.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): TabledApp.SearchApp = _builder.build()

  }
}
