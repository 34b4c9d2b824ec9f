/*
 * Wraps a RankingApp builder in a DSL scope that has no field accessors. The scope is only created
 * with _create and then built with _build.
 */
package com.sf.base.sfgj

public object RankingAppKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.RankingApp.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.RankingApp.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns the message built from the wrapped builder after the block's edits.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.RankingApp = _builder.build()

    }
}
