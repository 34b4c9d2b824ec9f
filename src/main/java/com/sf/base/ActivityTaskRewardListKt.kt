package com.sf.base

/**
 * Holder for [com.sf.base.Activity.ActivityTaskRewardList]
 */
object ActivityTaskRewardListKt {
    /**
     * Holds values for [com.sf.base.Activity.ActivityTaskRewardList]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Activity.ActivityTaskRewardList.Builder
    ) {
        /**
         * The constructor is private, so Dsl instances come only from _create wrapping a given
         * builder.
         */
        companion object {
            /**
             * PublishedApi makes this internal factory callable from the public inline copy, and
             * JvmSynthetic hides it from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Activity.ActivityTaskRewardList.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns an immutable message from the builder's present state, and later edits do not
         * reach it.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Activity.ActivityTaskRewardList = builder.build()

        /**
         * Marker type for the rewards list.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class RewardsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * A list of [Activity.ActivityTaskReward]s
         */
         @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
         public val rewards: com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>
            /**
             * Wraps builder.rewardsList anew on each read. RewardsProxy exists only as a type tag
             * binding these extensions to this field.
             */
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(builder.rewardsList)
        /**
         * A list of [Activity.ActivityTaskReward]s
         * @param value The rewards to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addRewards")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.add(value: com.sf.base.Activity.ActivityTaskReward) {
            // Appends one reward at the end. JvmName is needed because every DslList extension
            // erases to the same JVM signature.
            builder.addRewards(value)
        }
        /**
         * A list of [Activity.ActivityTaskReward]s
         * @param value The rewards to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignRewards")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.plusAssign(value: com.sf.base.Activity.ActivityTaskReward) {
            // Inlined to add, so += and add always behave the same.
            add(value)
        }
        /**
         * A list of [Activity.ActivityTaskReward]s
         * @param values The rewards to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllRewards")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTaskReward>) {
            // Appends every element in iteration order, and an empty iterable changes nothing.
            builder.addAllRewards(values)
        }
        /**
         * A list of [Activity.ActivityTaskReward]s
         * @param values The rewards to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllRewards")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTaskReward>) {
            // Chosen over the single-value += whenever the argument is an Iterable.
            addAll(values)
        }
        /**
         * A list of [Activity.ActivityTaskReward]s
         * @param index The index to set the value at.
         * @param value The rewards to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setRewards")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.set(index: kotlin.Int, value: com.sf.base.Activity.ActivityTaskReward) {
            // Overwrites an existing element, so index must already be within the list's size.
            builder.setRewards(index, value)
        }
        /**
         * A list of [Activity.ActivityTaskReward]s
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearRewards")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskReward, RewardsProxy>.clear() {
            // Removes every reward, so the next add lands at index 0.
            builder.clearRewards()
        }

    }
}
