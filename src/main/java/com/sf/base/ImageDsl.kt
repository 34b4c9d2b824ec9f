/*
 * Lets Kotlin code build or edit a Wallpapger.Image by assigning four string fields inside a
 * block: avgColor, url, urlBlur and urlThumnail. Each property reads from and writes to the single
 * private builder, and each clear function resets its field to the default. The image function
 * starts from a fresh builder and copy starts from an existing message; both end with _build.
 */
package com.sf.base

/**
 * Kotlin DSL for building `Image` messages.
 */
public object ImageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Wallpapger.Image.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Wallpapger.Image.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from every assignment made so far in the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Wallpapger.Image = _builder.build()

    /**
     * `string avgColor`
     */
    public var avgColor: kotlin.String
      /**
       * JvmName fixes the accessor names that Java sees as getAvgColor and setAvgColor.
       */
      @kotlin.jvm.JvmName("getAvgColor")
      get() = _builder.getAvgColor()
      @kotlin.jvm.JvmName("setAvgColor")
      set(value) {
        // Overwrites any earlier value, so when avgColor is assigned twice only the last value is
        // kept.
        _builder.setAvgColor(value)
      }
    /**
     * Resets avgColor to its default value instead of leaving whatever was assigned or copied.
     */
    public fun clearAvgColor() {
      _builder.clearAvgColor()
    }

    /**
     * `string url`
     */
    public var url: kotlin.String
      @kotlin.jvm.JvmName("getUrl")
      get() = _builder.getUrl()
      @kotlin.jvm.JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    /**
     * Resets url to its default value.
     */
    public fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * `string urlBlur`
     */
    public var urlBlur: kotlin.String
      @kotlin.jvm.JvmName("getUrlBlur")
      get() = _builder.getUrlBlur()
      @kotlin.jvm.JvmName("setUrlBlur")
      set(value) {
        _builder.setUrlBlur(value)
      }
    /**
     * Resets urlBlur to its default value.
     */
    public fun clearUrlBlur() {
      _builder.clearUrlBlur()
    }

    /**
     * `string urlThumnail`
     */
    public var urlThumnail: kotlin.String
      /**
       * Keeps the field's spelling urlThumnail, so the JVM accessor names follow it exactly.
       */
      @kotlin.jvm.JvmName("getUrlThumnail")
      get() = _builder.getUrlThumnail()
      @kotlin.jvm.JvmName("setUrlThumnail")
      set(value) {
        _builder.setUrlThumnail(value)
      }
    /**
     * Resets urlThumnail to its default value.
     */
    public fun clearUrlThumnail() {
      _builder.clearUrlThumnail()
    }
  }
}
/**
 * Builds a new [Image]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeImage")
public inline fun image(block: com.sf.base.ImageKt.Dsl.() -> kotlin.Unit): com.sf.base.Wallpapger.Image =
  com.sf.base.ImageKt.Dsl._create(com.sf.base.Wallpapger.Image.newBuilder()).apply { block() }._build()
