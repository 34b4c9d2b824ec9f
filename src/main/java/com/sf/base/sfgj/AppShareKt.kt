/*
 * Wraps an AppShare builder in a DSL scope that has no field accessors. _create takes a builder
 * in, and _build returns builder.build() once the caller's block has run.
 */
package com.sf.base.sfgj

public object AppShareKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.AppShare.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.AppShare.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.AppShare = _builder.build()

    }
}
