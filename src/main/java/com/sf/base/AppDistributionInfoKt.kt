/*
 * Wraps a WallpaperStoreOuterClass.AppDistributionInfo builder in a DSL scope. Callers reach it
 * only through copy, which creates the scope with _create and finishes it with _build.
 */
package com.sf.base

object AppDistributionInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: WallpaperStoreOuterClass.AppDistributionInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: WallpaperStoreOuterClass.AppDistributionInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): WallpaperStoreOuterClass.AppDistributionInfo = _builder.build()
  }
}
