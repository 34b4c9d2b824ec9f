/*
 * Wraps a Theme.HomeRecommendApp builder for copy, which rebuilds the message after running the
 * block. The Dsl declares no field accessors, so the block has nothing in this class to change.
 */
package com.sf.base

object HomeRecommendAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.HomeRecommendApp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.HomeRecommendApp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.HomeRecommendApp = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.HomeRecommendApp.copy(block: HomeRecommendAppKt.Dsl.() -> kotlin.Unit): Theme.HomeRecommendApp =
  HomeRecommendAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
