package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object MineWallpaperStoreKt {
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: WallpaperStoreOuterClass.MineWallpaperStore.Builder
    ) {
        companion object {
            /**
             * Receives the builder from toBuilder in copy, so edits never reach the source
             * message.
             */
            @PublishedApi
            internal fun _create(builder: WallpaperStoreOuterClass.MineWallpaperStore.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): WallpaperStoreOuterClass.MineWallpaperStore = builder.build()
    }
}
