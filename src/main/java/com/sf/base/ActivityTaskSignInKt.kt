/*
 * Wraps an ActivityTaskSignIn builder in a Dsl with no field accessors; the copy extension creates
 * it from toBuilder, runs its block, then calls _build.
 */
package com.sf.base

/**
 * Holder for [com.sf.base.Activity.ActivityTaskSignIn]
 */
object ActivityTaskSignInKt {
    /**
     * Holds values for [com.sf.base.Activity.ActivityTaskSignIn]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Activity.ActivityTaskSignIn.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Activity.ActivityTaskSignIn.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns a new message from the builder; the source message passed to copy is not
         * changed, since only its toBuilder copy is edited.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Activity.ActivityTaskSignIn = builder.build()

    }
}
