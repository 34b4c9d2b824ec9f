/*
 * Wraps an AdvUrlInfo builder in a Dsl that keeps it private and offers only a factory and a build
 * step, both used by copy.
 */
package com.sf.base

/**
 * Holder for [com.sf.base.Adv.AdvUrlInfo]
 */
object AdvUrlInfoKt {
    /**
     * Holds values for [com.sf.base.Adv.AdvUrlInfo]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Adv.AdvUrlInfo.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline copy call this internal factory.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Adv.AdvUrlInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Adv.AdvUrlInfo = builder.build()

    }
}
