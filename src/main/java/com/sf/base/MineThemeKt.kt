/*
 * Wraps a MineTheme builder for copy. It exposes no setters, so copy yields the message rebuilt
 * unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object MineThemeKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Theme.MineTheme.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets inline copy call this internal factory.
             */
            @PublishedApi
            internal fun _create(builder: Theme.MineTheme.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): Theme.MineTheme = builder.build()
    }
}
