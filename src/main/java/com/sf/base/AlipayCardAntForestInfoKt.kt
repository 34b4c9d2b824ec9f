/*
 * Wraps an AlipayCardAntForestInfo builder in a Dsl with no field accessors; the copy extension
 * creates it from toBuilder, runs the block on it, then builds.
 */
package com.sf.base

/**
 * Holder for [com.sf.base.AlipayCard.AlipayCardAntForestInfo]
 */
object AlipayCardAntForestInfoKt {
    /**
     * Holds values for [com.sf.base.AlipayCard.AlipayCardAntForestInfo]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.AlipayCard.AlipayCardAntForestInfo.Builder
    ) {
        companion object {
            /**
             * The private constructor means instances come only from here, and PublishedApi lets
             * the inline copy call it.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardAntForestInfo.Builder): Dsl = Dsl(builder)
        }

        /**
         * Runs after the copy block and returns a new message built from the wrapped builder.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.AlipayCard.AlipayCardAntForestInfo = builder.build()

    }
}
