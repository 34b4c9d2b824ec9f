package com.sf.base

/**
 * Holds a DSL scope over a TabledApp.AppTopicCategory builder. The private constructor means
 * _create is the only way in, and _build produces the immutable message.
 */
object AppTopicCategoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TabledApp.AppTopicCategory.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.AppTopicCategory.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.AppTopicCategory = _builder.build()
  }
}
