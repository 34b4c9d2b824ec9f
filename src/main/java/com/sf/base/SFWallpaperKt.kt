/*
 * Gives Kotlin property syntax over a Wallpapger.SFWallpaper builder: id and image read and write
 * the builder directly, clearId and clearImage reset them, and hasImage tells whether image is
 * set. sFWallpaper starts from an empty builder, copy from an existing message; both run the block
 * on a Dsl and then build.
 */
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

    /**
     * `string id`
     */
    public var id: kotlin.String
      @kotlin.jvm.JvmName("getId")
      get() = _builder.getId()
      @kotlin.jvm.JvmName("setId")
      set(value) {
        // The parameter type is a non-null String, so Kotlin stops a null before it reaches the
        // builder.
        _builder.setId(value)
      }
    public fun clearId() {
      // Afterwards id reads back as the field's default value.
      _builder.clearId()
    }

    /**
     * `Wallpapger.Image image`
     */
    public var image: com.sf.base.Wallpapger.Image
      /**
       * If image was never set this returns the default Image instance rather than null, so use
       * hasImage to tell unset from set.
       */
      @kotlin.jvm.JvmName("getImage")
      get() = _builder.getImage()
      @kotlin.jvm.JvmName("setImage")
      set(value) {
        _builder.setImage(value)
      }
    public fun clearImage() {
      // After this hasImage returns false and image reads as the default instance.
      _builder.clearImage()
    }
    public fun hasImage(): kotlin.Boolean {
      return _builder.hasImage()
    }
  }
}
/**
 * Starts from the receiver's current id and image, so the block only needs to set what should
 * change.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaper.copy(block: SFWallpaperKt.Dsl.() -> Unit): Wallpapger.SFWallpaper =
  SFWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [SFWallpaper]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeSFWallpaper")
public inline fun sFWallpaper(block: com.sf.base.SFWallpaperKt.Dsl.() -> kotlin.Unit): com.sf.base.Wallpapger.SFWallpaper =
  com.sf.base.SFWallpaperKt.Dsl._create(com.sf.base.Wallpapger.SFWallpaper.newBuilder()).apply { block() }._build()
