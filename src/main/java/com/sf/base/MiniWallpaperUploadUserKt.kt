/*
 * Wraps a MiniWallpaperUploadUser builder in a DSL that exposes no field setters. _create binds
 * the Dsl to a builder, and _build returns the message built from that builder after a block has
 * run.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MiniWallpaperUploadUserKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperUploadUser.Builder
  ) {
    /**
     * The private constructor leaves this factory as the only entry point for the inline copy
     * function.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperUploadUser.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperUploadUser = _builder.build()

  }
}
