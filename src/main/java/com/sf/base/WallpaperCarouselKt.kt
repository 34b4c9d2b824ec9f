/*
 * Gives WallpaperStoreOuterClass.WallpaperCarousel a Dsl scope with no field operations shown.
 * _create wraps a builder without copying it, and _build returns builder.build(). These are
 * @PublishedApi for the inline copy in WallpaperCarouselKtKt.
 */
package com.sf.base

public object WallpaperCarouselKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel = _builder.build()
  }
}
