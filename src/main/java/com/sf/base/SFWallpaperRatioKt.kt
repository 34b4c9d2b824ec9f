/*
 * Lets Kotlin code build or change a Wallpapger.SFWallpaperRatio through one ratio property that
 * reads and writes a wrapped builder. sfWallpaperRatio starts from an empty builder and copy from
 * an existing message; each runs the caller's block on a Dsl and then builds the result.
 */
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

    /**
     * `string ratio`
     */
    public var ratio: kotlin.String
      /**
       * Reads the builder's current value, so a read after a set in the same block sees the new
       * value.
       */
      @kotlin.jvm.JvmName("getRatio")
      get() = _builder.getRatio()
      @kotlin.jvm.JvmName("setRatio")
      set(value) {
        // Only non-null strings reach the builder, since the property type is a non-null String.
        _builder.setRatio(value)
      }
    public fun clearRatio() {
      // Resets ratio to its default; a later read within the block returns that default.
      _builder.clearRatio()
    }
  }
}
/**
 * The receiver's ratio is the starting value, and the receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaperRatio.copy(block: SFWallpaperRatioKt.Dsl.() -> Unit): Wallpapger.SFWallpaperRatio =
  SFWallpaperRatioKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [SFWallpaperRatio]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeSfWallpaperRatio")
public inline fun sfWallpaperRatio(block: com.sf.base.SFWallpaperRatioKt.Dsl.() -> kotlin.Unit): com.sf.base.Wallpapger.SFWallpaperRatio =
  com.sf.base.SFWallpaperRatioKt.Dsl._create(com.sf.base.Wallpapger.SFWallpaperRatio.newBuilder()).apply { block() }._build()
