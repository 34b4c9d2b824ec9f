/*
 * Wraps a SearchRecommendItem builder so DSL blocks can edit it before it is built.
 */
package com.sf.base

/**
 * Protobuf type `SearchRecommendItem`
 */
public object SearchRecommendItemKt {
  /**
   * The builder stays private; instances come only from _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.SearchRecommendItem.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline copy function call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.SearchRecommendItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * Ends editing by building the wrapped builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.SearchRecommendItem = _builder.build()

  }
}
