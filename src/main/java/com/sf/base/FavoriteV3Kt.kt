package com.sf.base

public object FavoriteV3Kt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.FavoriteV3.Builder
  ) {
    /**
     * The constructor is private, so Dsl instances exist only through _create over a caller's
     * builder.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.FavoriteV3.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.FavoriteV3 = _builder.build()
  }
}
