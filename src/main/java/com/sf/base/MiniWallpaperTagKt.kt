/*
 * Wraps a MiniWallpaperTag builder in a DSL with no field setters. A block runs against the
 * builder from _create, and then _build turns that builder into a message.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MiniWallpaperTagKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag.Builder
  ) {
    /**
     * The factory is the only way to obtain a Dsl, because the constructor is private.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag = _builder.build()

  }
}
