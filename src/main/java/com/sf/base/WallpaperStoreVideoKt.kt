/*
 * Exposes WallpaperStoreVideo builder fields as Kotlin properties inside a DSL. Two entry points
 * use it: the top-level wallpaperStoreVideo function starts from an empty message, and copy starts
 * from an existing one. Each property reads and writes the private builder directly, so
 * assignments take effect in the order the block runs. The properties urlThumbnail and urlThumnail
 * both map to the same builder field.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WallpaperStoreVideoKt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(
  private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo.Builder
) {
  companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo.Builder): Dsl = Dsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo = _builder.build()

    /**
     * `urlBlur`
     */
    public var urlBlur: kotlin.String
      @kotlin.jvm.JvmName("getUrlBlur")
      get() = _builder.getUrlBlur()
      @kotlin.jvm.JvmName("setUrlBlur")
      set(value) {
        _builder.setUrlBlur(value)
      }
    /**
     * `avgColor`
     */
    public var avgColor: kotlin.String
      @kotlin.jvm.JvmName("getAvgColor")
      get() = _builder.getAvgColor()
      @kotlin.jvm.JvmName("setAvgColor")
      set(value) {
        _builder.setAvgColor(value)
      }

  var url: kotlin.String
    @JvmName("getUrl")
    get() = _builder.getUrl()
    @JvmName("setUrl")
    set(value) {
      _builder.setUrl(value)
    }

  /**
   * Reads and writes the builder's urlThumnail field, so after urlThumbnail = "a" the urlThumnail
   * property also returns "a".
   */
  var urlThumbnail: kotlin.String
    @JvmName("getUrlThumbnail")
    get() = _builder.getUrlThumnail()
    /**
     * This JvmName differs from the urlThumnail setter's name, so both setters can exist side by
     * side on the JVM.
     */
    @JvmName("setUrlThumbnail")
    set(value) {
      _builder.setUrlThumnail(value)
    }

    /**
     * `string urlThumnail`
     */
    public var urlThumnail: kotlin.String
      @kotlin.jvm.JvmName("getUrlThumnail")
      get() = _builder.getUrlThumnail()
      @kotlin.jvm.JvmName("setUrlThumnail")
      set(value) {
        _builder.setUrlThumnail(value)
      }
    /**
     * Resets the shared thumbnail field, so both urlThumbnail and urlThumnail then read that
     * field's default.
     */
    public fun clearUrlThumnail() {
      _builder.clearUrlThumnail()
    }
}
}
/**
 * Builds a new [WallpaperStoreVideo]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeWallpaperStoreVideo")
public inline fun wallpaperStoreVideo(block: com.sf.base.WallpaperStoreVideoKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo =
  com.sf.base.WallpaperStoreVideoKt.Dsl._create(com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo.newBuilder()).apply { block() }._build()
