package com.sf.base

public object SFWallpaperRatioKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallpaperRatio.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperRatio.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperRatio = _builder.build()
  }
}
/**
 * Works as a copy with changes: toBuilder() copies the receiver, block edits that builder, and
 * _build() returns the result.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaperRatio.copy(block: SFWallpaperRatioKt.Dsl.() -> Unit): Wallpapger.SFWallpaperRatio =
  SFWallpaperRatioKt.Dsl._create(this.toBuilder()).apply { block() }._build()
