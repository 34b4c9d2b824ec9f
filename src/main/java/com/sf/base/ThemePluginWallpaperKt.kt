/*
 * Lets copy clone a ThemePluginWallpaper through a Kotlin builder DSL. toBuilder seeds a builder,
 * the caller's block runs with the Dsl as receiver, and _build returns a new message, leaving the
 * source unchanged. This Dsl exposes no field accessors.
 */
package com.sf.base

object ThemePluginWallpaperKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.ThemePluginWallpaper.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.ThemePluginWallpaper.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.ThemePluginWallpaper = _builder.build()
  }
}
inline fun com.sf.base.Theme.ThemePluginWallpaper.copy(block: com.sf.base.ThemePluginWallpaperKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.ThemePluginWallpaper =
  com.sf.base.ThemePluginWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
