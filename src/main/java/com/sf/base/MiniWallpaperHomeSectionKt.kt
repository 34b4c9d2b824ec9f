/*
 * Gives MiniWallpaperHomeSection a copy function backed by a Dsl that only wraps a builder and has
 * no field accessors.
 */
package com.sf.base

public object MiniWallpaperHomeSectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection = _builder.build()
  }
}
/**
 * Because the Dsl here has no field accessors, the block cannot change any field, and the result
 * is rebuilt from toBuilder() with the same contents as the receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection.copy(block: com.sf.base.MiniWallpaperHomeSectionKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection =
  com.sf.base.MiniWallpaperHomeSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
