/*
 * Wraps a LyricInfo builder as copy's block receiver. It has no setters, so the rebuilt message
 * matches the original.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object LyricInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Tool.LyricInfo.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets inline copy call this internal factory.
             */
            @PublishedApi
            internal fun _create(builder: Tool.LyricInfo.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): Tool.LyricInfo = builder.build()
    }
}
