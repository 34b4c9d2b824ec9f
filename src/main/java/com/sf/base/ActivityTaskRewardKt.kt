/*
 * Wraps an ActivityTaskReward builder in a Dsl that offers no field setters, only a factory and a
 * build step, which the copy extension calls in that order.
 */
package com.sf.base

/**
 * Holder for [com.sf.base.Activity.ActivityTaskReward]
 */
object ActivityTaskRewardKt {
    /**
     * Holds values for [com.sf.base.Activity.ActivityTaskReward]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Activity.ActivityTaskReward.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline copy call this internal factory.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Activity.ActivityTaskReward.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Activity.ActivityTaskReward = builder.build()

    }
}
