/*
 * Gives Kotlin code a builder-style scope for WallpaperStoreImage messages, which are made of five
 * string fields: avgColor, url, urlThumnail, urlBlur and cacheVideoPath. Each property getter and
 * setter passes straight through to the one wrapped builder. New messages come from
 * wallpaperStoreImage, which starts from an empty builder, or from copy, which starts from an
 * existing message's fields. Either way, the block runs on the Dsl before a single build.
 */
package com.sf.base

object WallpaperStoreImageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds once the block is done; the Dsl has no other way out to a message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage = _builder.build()

    /**
     * <pre>
     *平均色
     * </pre>
     */
    var avgColor: kotlin.String
      @JvmName("getAvgColor")
      get() = _builder.getAvgColor()
      @JvmName("setAvgColor")
      set(value) {
        // The non-null String type keeps null out for Kotlin callers.
        _builder.setAvgColor(value)
      }

    /**
     * <pre>
     *原图预览
     * </pre>
     */
    var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }

    /**
     * <pre>
     *缩略图预览
     * </pre>
     */
    var urlThumnail: kotlin.String
      @JvmName("getUrlThumnail")
      get() = _builder.getUrlThumnail()
      @JvmName("setUrlThumnail")
      set(value) {
        _builder.setUrlThumnail(value)
      }

    /**
     * <pre>
     *模糊图预览
     * </pre>
     */
    var urlBlur: kotlin.String
      @JvmName("getUrlBlur")
      get() = _builder.getUrlBlur()
      @JvmName("setUrlBlur")
      set(value) {
        _builder.setUrlBlur(value)
      }

    /**
     * `string cacheVideoPath`
     */
    public var cacheVideoPath: kotlin.String
      @kotlin.jvm.JvmName("getCacheVideoPath")
      get() = _builder.getCacheVideoPath()
      @kotlin.jvm.JvmName("setCacheVideoPath")
      set(value) {
        _builder.setCacheVideoPath(value)
      }
    /**
     * Restores cacheVideoPath to the proto string default. Only this field has a clear function
     * here; the other strings can only be reset by assigning a value.
     */
    public fun clearCacheVideoPath() {
      _builder.clearCacheVideoPath()
    }
  }
}
/**
 * Fields the block leaves alone are carried over from the source message.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage.copy(block: com.sf.base.WallpaperStoreImageKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage =
  com.sf.base.WallpaperStoreImageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [WallpaperStoreImage]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeWallpaperStoreImage")
public inline fun wallpaperStoreImage(block: com.sf.base.WallpaperStoreImageKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage =
  com.sf.base.WallpaperStoreImageKt.Dsl._create(com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder()).apply { block() }._build()
