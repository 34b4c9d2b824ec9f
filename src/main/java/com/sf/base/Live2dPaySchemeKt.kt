/*
 * Wraps a Live2dPayScheme builder as copy's block receiver. It has no setters, so copy returns the
 * message rebuilt from toBuilder() unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object Live2dPaySchemeKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Live2D.Live2dPayScheme.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline copy call this internal factory.
             */
            @PublishedApi
            internal fun _create(builder: Live2D.Live2dPayScheme.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): Live2D.Live2dPayScheme = builder.build()
    }
}
