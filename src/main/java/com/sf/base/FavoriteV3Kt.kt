/*
 * Provides a DSL over a WallpaperStoreOuterClass.FavoriteV3 builder with four scalar fields:
 * content id, content type, favorite flag and favorite count. Each property reads and writes the
 * wrapped builder directly. A value set earlier in a block is therefore seen by a later read in
 * that block, and _build captures the state at that moment. Instances come only from _create,
 * because the constructor is private.
 */
package com.sf.base

public object FavoriteV3Kt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.FavoriteV3.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.FavoriteV3.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.FavoriteV3 = _builder.build()

    /**
     * `int32 contentId`
     */
    public var contentId: kotlin.Int
      @kotlin.jvm.JvmName("getContentId")
      get() = _builder.getContentId()
      @kotlin.jvm.JvmName("setContentId")
      set(value) {
        _builder.setContentId(value)
      }
    /**
     * Resets contentId to the proto3 default, so the getter then returns 0.
     */
    public fun clearContentId() {
      _builder.clearContentId()
    }

    /**
     * `string contentType`
     */
    public var contentType: kotlin.String
      @kotlin.jvm.JvmName("getContentType")
      get() = _builder.getContentType()
      @kotlin.jvm.JvmName("setContentType")
      set(value) {
        // Kotlin's non-null String type keeps null from reaching this builder setter.
        _builder.setContentType(value)
      }
    public fun clearContentType() {
      _builder.clearContentType()
    }

    /**
     * `bool favorite`
     */
    public var favorite: kotlin.Boolean
      @kotlin.jvm.JvmName("getFavorite")
      get() = _builder.getFavorite()
      @kotlin.jvm.JvmName("setFavorite")
      set(value) {
        _builder.setFavorite(value)
      }
    /**
     * Resets the flag to false, the proto3 default for bool, so a cleared and an unset favorite
     * read the same.
     */
    public fun clearFavorite() {
      _builder.clearFavorite()
    }

    /**
     * `int32 favoriteCount`
     */
    public var favoriteCount: kotlin.Int
      @kotlin.jvm.JvmName("getFavoriteCount")
      get() = _builder.getFavoriteCount()
      @kotlin.jvm.JvmName("setFavoriteCount")
      set(value) {
        _builder.setFavoriteCount(value)
      }
    /**
     * After clearing, favoriteCount reads 0 again; negative counts are not rejected here, since
     * any Int passes straight to the builder.
     */
    public fun clearFavoriteCount() {
      _builder.clearFavoriteCount()
    }
  }
}
