package com.sf.base

public object SFWallpaperKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallpaper.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaper.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallpaper = _builder.build()
  }
}
/**
 * Changes made in block affect only the builder copy from toBuilder(). The original message is
 * unchanged, and a new one is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaper.copy(block: SFWallpaperKt.Dsl.() -> Unit): Wallpapger.SFWallpaper =
  SFWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
