/*
 * Wraps a TabledApp.HomeResponse builder so that copy can run a block on it and build a new
 * message. The Dsl declares no field accessors here, leaving the block nothing in this class to
 * change.
 */
package com.sf.base

object HomeResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TabledApp.HomeResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeResponse = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun TabledApp.HomeResponse.copy(block: HomeResponseKt.Dsl.() -> kotlin.Unit): TabledApp.HomeResponse =
  HomeResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
