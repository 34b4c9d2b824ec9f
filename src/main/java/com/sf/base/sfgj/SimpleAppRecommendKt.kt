/*
 * Gives a DSL scope for a SimpleAppRecommend builder that has no field accessors. _create wraps a
 * builder, and _build calls build on it once the block has run.
 */
package com.sf.base.sfgj

public object SimpleAppRecommendKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.SimpleAppRecommend.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.SimpleAppRecommend.Builder): Dsl = Dsl(builder)
        }

        /**
         * Reachable from inline code through PublishedApi, but hidden from Java through
         * JvmSynthetic.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.SimpleAppRecommend = _builder.build()

    }
}
