/*
 * Wraps a SFWallpaperTypeFilterOption.Builder in a DSL receiver that the copy extension creates
 * with _create and finishes with _build; no field accessors are declared, so it offers only those
 * two steps.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SFWallpaperTypeFilterOptionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: Wallpapger.SFWallpaperTypeFilterOption.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperTypeFilterOption.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperTypeFilterOption = _builder.build()
  }
}
