/*
 * Lets Kotlin code derive a changed Wallpapger.SFWallpaperComplaintOption: copy builds a builder
 * from the message, runs the caller's block on a Dsl wrapping it, then returns the built result.
 */
package com.sf.base

public object SFWallpaperComplaintOptionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallpaperComplaintOption.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperComplaintOption.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperComplaintOption = _builder.build()
  }
}
/**
 * toBuilder gives each call its own builder, so the receiver stays as it was whatever block does.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaperComplaintOption.copy(block: SFWallpaperComplaintOptionKt.Dsl.() -> Unit): Wallpapger.SFWallpaperComplaintOption =
  SFWallpaperComplaintOptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
