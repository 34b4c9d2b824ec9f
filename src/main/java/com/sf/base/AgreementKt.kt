/*
 * Wraps an Agreement builder in a Dsl with no field setters, so a copy block has nothing to
 * change; copy creates the Dsl and then builds it.
 */
package com.sf.base

/**
 * Holder for [com.sf.base.AgreementOuterClass.Agreement]
 */
object AgreementKt {
    /**
     * Holds values for [com.sf.base.AgreementOuterClass.Agreement]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.AgreementOuterClass.Agreement.Builder
    ) {
        companion object {
            /**
             * Reached only from the inline copy, which PublishedApi allows.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.AgreementOuterClass.Agreement.Builder): Dsl = Dsl(builder)
        }

        /**
         * Called by copy after the block, producing a new Agreement from the builder.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.AgreementOuterClass.Agreement = builder.build()

    }
}
