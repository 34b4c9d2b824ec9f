/*
 * Wraps a WallpaperStoreOuterClass.WallpaperAccessInfo.Builder in a Dsl scope with no field
 * operations shown. The private constructor forces callers through _create, and _build returns
 * builder.build(), the order WallpaperAccessInfoKtKt's copy follows.
 */
package com.sf.base

public object WallpaperAccessInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperAccessInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperAccessInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperAccessInfo = _builder.build()
  }
}
