/*
 * Wraps a Live2dPayUrl builder as copy's receiver. It has no setters, so copy's block cannot
 * change any field before _build.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object Live2dPayUrlKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Live2D.Live2dPayUrl.Builder
    ) {
        companion object {
            @PublishedApi
            internal fun _create(builder: Live2D.Live2dPayUrl.Builder): Dsl = Dsl(builder)
        }

        /**
         * PublishedApi lets inline copy call this internal build step after the block.
         */
        @PublishedApi
        internal fun _build(): Live2D.Live2dPayUrl = builder.build()
    }
}
