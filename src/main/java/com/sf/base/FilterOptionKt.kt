/*
 * Wraps a WallpaperStoreOuterClass.FilterOption builder in a DSL receiver. _create binds the
 * builder passed in, and _build calls build on it, so the result matches that builder's contents
 * at call time.
 */
package com.sf.base

public object FilterOptionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.FilterOption.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.FilterOption.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.FilterOption = _builder.build()
  }
}
