/*
 * Wraps a SearchSuggestion builder so DSL blocks can edit it before it is built.
 */
package com.sf.base

/**
 * Protobuf type `SearchSuggestion`
 */
public object SearchSuggestionKt {
  /**
   * The builder stays private; only _create makes instances.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.SearchSuggestion.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline copy function call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.SearchSuggestion.Builder): Dsl = Dsl(builder)
    }

    /**
     * Finishes editing by building the wrapped builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.SearchSuggestion = _builder.build()

  }
}
