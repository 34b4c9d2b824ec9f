package com.sf.base

/**
 * Holder for [com.sf.base.Activity.ActivityTaskSignInList]
 */
object ActivityTaskSignInListKt {
    /**
     * Holds values for [com.sf.base.Activity.ActivityTaskSignInList]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Activity.ActivityTaskSignInList.Builder
    ) {
        /**
         * Construction goes only through _create because the constructor is private.
         */
        companion object {
            /**
             * PublishedApi allows the public inline copy to call this internal factory, and
             * JvmSynthetic hides it from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Activity.ActivityTaskSignInList.Builder): Dsl = Dsl(builder)
        }

        /**
         * Produces an immutable message from the builder's current state, so later edits do not
         * alter it.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Activity.ActivityTaskSignInList = builder.build()

        /**
         * Marker type for the info list.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class InfoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * A list of [Activity.ActivityTaskSignIn]s
         */
         @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
         public val info: com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>
            /**
             * Wraps builder.infoList anew on each read. InfoProxy is never instantiated and only
             * tags the type so these extensions bind to info.
             */
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(builder.infoList)
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         * @param value The info to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addInfo")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.add(value: com.sf.base.Activity.ActivityTaskSignIn) {
            // Appends one entry at the end. JvmName separates the JVM signatures, which would
            // otherwise clash after erasure.
            builder.addInfo(value)
        }
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         * @param value The info to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignInfo")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.plusAssign(value: com.sf.base.Activity.ActivityTaskSignIn) {
            // Inlined to add, so += and add always have the same effect.
            add(value)
        }
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         * @param values The info to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllInfo")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTaskSignIn>) {
            // Appends in iteration order, and an empty iterable leaves info unchanged.
            builder.addAllInfo(values)
        }
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         * @param values The info to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllInfo")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTaskSignIn>) {
            // Selected over the single-value += when the argument is an Iterable.
            addAll(values)
        }
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         * @param index The index to set the value at.
         * @param value The info to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setInfo")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.set(index: kotlin.Int, value: com.sf.base.Activity.ActivityTaskSignIn) {
            // Replaces an existing entry, so index must be below the current size.
            builder.setInfo(index, value)
        }
        /**
         * A list of [Activity.ActivityTaskSignIn]s
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearInfo")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTaskSignIn, InfoProxy>.clear() {
            // Clears all entries, so the next add lands at index 0.
            builder.clearInfo()
        }

    }
}
