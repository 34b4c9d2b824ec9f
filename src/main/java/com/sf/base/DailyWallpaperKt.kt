/*
 * Wraps a Tool.DailyWallpaper builder in a Kotlin DSL receiver: _create binds an existing builder,
 * and _build turns that builder into the finished message.
 */
package com.sf.base

public object DailyWallpaperKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.DailyWallpaper.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.DailyWallpaper.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.DailyWallpaper = _builder.build()
  }
}
