/*
 * Gives DSL blocks read-write access to a MineWallpaperStore builder. copy seeds the builder from
 * toBuilder() of an existing message, and mineWallpaperStore seeds it from newBuilder(). Each runs
 * the block and then calls _build. Every property forwards straight to the builder, so a value set
 * earlier in a block is what a later read sees, and the Dsl keeps no state of its own. Only
 * darkMode, dynamic, id, image and video have clear functions, and only image and video have has
 * checks.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object MineWallpaperStoreKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: WallpaperStoreOuterClass.MineWallpaperStore.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline copy and mineWallpaperStore call this internal
             * factory. The builder passed in is the one every accessor below edits.
             */
            @PublishedApi
            internal fun _create(builder: WallpaperStoreOuterClass.MineWallpaperStore.Builder): Dsl = Dsl(builder)
        }

        /**
         * Runs after the block, so the built message holds every assignment the block made.
         */
        @PublishedApi
        internal fun _build(): WallpaperStoreOuterClass.MineWallpaperStore = builder.build()

    /**
     * `title`
     */
    public var title: kotlin.String
      /**
       * Explicit JVM names keep the Java-visible accessors as getTitle and setTitle.
       */
      @kotlin.jvm.JvmName("getTitle")
      get() = builder.getTitle()
      @kotlin.jvm.JvmName("setTitle")
      set(value) {
        // The Kotlin String type is non-null, so null cannot reach the builder's setter from
        // Kotlin.
        builder.setTitle(value)
      }
    /**
     * `validDays`
     */
    public var validDays: kotlin.Int
      @kotlin.jvm.JvmName("getValidDays")
      get() = builder.getValidDays()
      @kotlin.jvm.JvmName("setValidDays")
      set(value) {
        // Any Int, negative or zero included, passes through unchecked.
        builder.setValidDays(value)
      }
    /**
     * `favoriteCount`
     */
    public var favoriteCount: kotlin.Int
      @kotlin.jvm.JvmName("getFavoriteCount")
      get() = builder.getFavoriteCount()
      @kotlin.jvm.JvmName("setFavoriteCount")
      set(value) {
        builder.setFavoriteCount(value)
      }
    /**
     * `favorite`
     */
    public var favorite: kotlin.Boolean
      @kotlin.jvm.JvmName("getFavorite")
      get() = builder.getFavorite()
      @kotlin.jvm.JvmName("setFavorite")
      set(value) {
        builder.setFavorite(value)
      }

        /**
         * `bool darkMode`
         */
        public var darkMode: kotlin.Boolean
          @kotlin.jvm.JvmName("getDarkMode")
          get() = builder.getDarkMode()
          @kotlin.jvm.JvmName("setDarkMode")
          set(value) {
            builder.setDarkMode(value)
          }
        /**
         * Resets darkMode to its default, false, which later reads in the block will return.
         */
        public fun clearDarkMode() {
          builder.clearDarkMode()
        }

        /**
         * `bool dynamic`
         */
        public var dynamic: kotlin.Boolean
          @kotlin.jvm.JvmName("getDynamic")
          get() = builder.getDynamic()
          @kotlin.jvm.JvmName("setDynamic")
          set(value) {
            builder.setDynamic(value)
          }
        public fun clearDynamic() {
          builder.clearDynamic()
        }

        /**
         * `string id`
         */
        public var id: kotlin.String
          @kotlin.jvm.JvmName("getId")
          get() = builder.getId()
          @kotlin.jvm.JvmName("setId")
          set(value) {
            builder.setId(value)
          }
        /**
         * Resets id to the field's default value.
         */
        public fun clearId() {
          builder.clearId()
        }

        /**
         * `WallpaperStoreOuterClass.WallpaperStoreImage image`
         */
        public var image: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage
          /**
           * When image is unset, this returns a default instance, not null, so use hasImage to
           * tell the two cases apart.
           */
          @kotlin.jvm.JvmName("getImage")
          get() = builder.getImage()
          @kotlin.jvm.JvmName("setImage")
          set(value) {
            // Replaces the whole image submessage rather than merging into it.
            builder.setImage(value)
          }
        public fun clearImage() {
          builder.clearImage()
        }
        /**
         * True only after image has been set, whether by this block or in the source message for
         * copy.
         */
        public fun hasImage(): kotlin.Boolean {
          return builder.hasImage()
        }

        /**
         * `WallpaperStoreOuterClass.WallpaperStoreVideo video`
         */
        public var video: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreVideo
          /**
           * Like image, an unset video reads as a default instance, never null.
           */
          @kotlin.jvm.JvmName("getVideo")
          get() = builder.getVideo()
          @kotlin.jvm.JvmName("setVideo")
          set(value) {
            builder.setVideo(value)
          }
        /**
         * After this call, hasVideo returns false until video is set again.
         */
        public fun clearVideo() {
          builder.clearVideo()
        }
        public fun hasVideo(): kotlin.Boolean {
          return builder.hasVideo()
        }
    }
}
