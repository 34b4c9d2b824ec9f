/*
 * Exposes WallpaperV3 fields as Kotlin properties over a private builder, reached through copy in
 * WallpaperV3KtKt. Scalar properties pass straight through to the builder, while image, video and
 * stylistInfo each hold a whole nested message. A nested message read from a property is
 * immutable, so changing one of its fields means building a new one and assigning it back, e.g.
 * video = video.copy { url = "u" }.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WallpaperV3Kt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperV3.Builder) {
    companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperV3.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperV3 = _builder.build()

    /**
     * `id`
     */
    public var id: kotlin.String
      /**
       * Read from the builder each time, so a value assigned earlier in the same block is returned
       * here.
       */
      @kotlin.jvm.JvmName("getId")
      get() = _builder.getId()
      @kotlin.jvm.JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * `dynamic`
     */
    public var dynamic: kotlin.Boolean
      @kotlin.jvm.JvmName("getDynamic")
      get() = _builder.getDynamic()
      @kotlin.jvm.JvmName("setDynamic")
      set(value) {
        _builder.setDynamic(value)
      }
    /**
     * `image`
     */
    public var image: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage
      @kotlin.jvm.JvmName("getImage")
      get() = _builder.getImage()
      @kotlin.jvm.JvmName("setImage")
      set(value) {
        // Replaces the whole nested image; fields of the old image are not merged into the new
        // value.
        _builder.setImage(value)
      }
    /**
     * `video`
     */
    public var video: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo
      @kotlin.jvm.JvmName("getVideo")
      get() = _builder.getVideo()
      @kotlin.jvm.JvmName("setVideo")
      set(value) {
        _builder.setVideo(value)
      }
    /**
     * `stylistInfo`
     */
    public var stylistInfo: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo
      @kotlin.jvm.JvmName("getStylistInfo")
      get() = _builder.getStylistInfo()
      @kotlin.jvm.JvmName("setStylistInfo")
      set(value) {
        _builder.setStylistInfo(value)
      }
    /**
     * `favorite`
     */
    public var favorite: kotlin.Boolean
      /**
       * favorite and favoriteCount are separate fields, so setting favorite = true does not change
       * favoriteCount.
       */
      @kotlin.jvm.JvmName("getFavorite")
      get() = _builder.getFavorite()
      @kotlin.jvm.JvmName("setFavorite")
      set(value) {
        _builder.setFavorite(value)
      }
    /**
     * `favoriteCount`
     */
    public var favoriteCount: kotlin.Int
      /**
       * Kotlin Int, so the count is limited to the 32-bit signed range.
       */
      @kotlin.jvm.JvmName("getFavoriteCount")
      get() = _builder.getFavoriteCount()
      @kotlin.jvm.JvmName("setFavoriteCount")
      set(value) {
        _builder.setFavoriteCount(value)
      }
    /**
     * `darkMode`
     */
    public var darkMode: kotlin.Boolean
      @kotlin.jvm.JvmName("getDarkMode")
      get() = _builder.getDarkMode()
      @kotlin.jvm.JvmName("setDarkMode")
      set(value) {
        _builder.setDarkMode(value)
      }
}
}
