/*
 * Adds a copy function for a category, but its Dsl offers no field members, so copy's block has
 * nothing to edit and the result carries the same contents in a new message.
 */
package com.sf.base

/**
 * Kotlin DSL for building [MiniWallpaperOuterClass.MiniWallpaperCategory].
 */
object MiniWallpaperCategoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory.Builder
  ) {
    companion object {
      /**
       * Internal yet published, so the public inline copy can call it from any call site, and
       * JvmSynthetic hides it from Java code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory = _builder.build()
  }
}

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory.copy(block: com.sf.base.MiniWallpaperCategoryKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory =
  com.sf.base.MiniWallpaperCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
