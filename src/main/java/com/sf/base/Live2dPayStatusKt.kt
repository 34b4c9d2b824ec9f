/*
 * Wraps a Live2dPayStatus builder for copy's block. It exposes no setters, so the built result
 * equals the original message.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object Live2dPayStatusKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Live2D.Live2dPayStatus.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets inline copy reach this internal factory.
             */
            @PublishedApi
            internal fun _create(builder: Live2D.Live2dPayStatus.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): Live2D.Live2dPayStatus = builder.build()
    }
}
