/*
 * Wraps a LockScreenUse builder for copy. With no setters, copy rebuilds the message from
 * toBuilder() unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object LockScreenUseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Theme.LockScreenUse.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets inline copy call this internal factory.
             */
            @PublishedApi
            internal fun _create(builder: Theme.LockScreenUse.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi
        internal fun _build(): Theme.LockScreenUse = builder.build()
    }
}
