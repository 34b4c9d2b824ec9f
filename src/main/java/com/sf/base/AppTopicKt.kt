package com.sf.base

/**
 * Wraps a TabledApp.AppTopic builder for DSL use. copy calls _create first and _build last, with
 * the caller's edits applied in between.
 */
object AppTopicKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TabledApp.AppTopic.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.AppTopic.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.AppTopic = _builder.build()
  }
}
