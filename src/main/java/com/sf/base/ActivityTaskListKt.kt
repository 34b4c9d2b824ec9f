package com.sf.base

/**
 * Holder for [com.sf.base.Activity.ActivityTaskList]
 */
object ActivityTaskListKt {
    /**
     * Holds values for [com.sf.base.Activity.ActivityTaskList]
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val builder: com.sf.base.Activity.ActivityTaskList.Builder
    ) {
        /**
         * The constructor is private, so a Dsl only comes into being through _create wrapping a
         * builder the caller already holds.
         */
        companion object {
            /**
             * PublishedApi lets the public inline copy call this internal factory, and
             * JvmSynthetic keeps it out of Java's view.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.Activity.ActivityTaskList.Builder): Dsl = Dsl(builder)
        }

        /**
         * Each call returns a new immutable message built from the builder's current state, so
         * later edits do not reach it.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.Activity.ActivityTaskList = builder.build()

        /**
         * Marker type for the tasks list.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class TasksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * A list of [Activity.ActivityTask]s
         */
         @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
         public val tasks: com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>
            /**
             * Wraps the builder's current tasks anew on every read. TasksProxy only tags the type,
             * so these extensions bind to this field.
             */
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(builder.tasksList)
        /**
         * A list of [Activity.ActivityTask]s
         * @param value The tasks to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addTasks")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.add(value: com.sf.base.Activity.ActivityTask) {
            // Appends to the end of the builder's list. The DslList receiver only selects this
            // overload; JvmName keeps the erased JVM signatures apart.
            builder.addTasks(value)
        }
        /**
         * A list of [Activity.ActivityTask]s
         * @param value The tasks to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignTasks")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.plusAssign(value: com.sf.base.Activity.ActivityTask) {
            // An inlined call to add, so += and add always have the same effect.
            add(value)
        }
        /**
         * A list of [Activity.ActivityTask]s
         * @param values The tasks to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllTasks")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTask>) {
            // Appends in iteration order. An empty iterable leaves the list unchanged.
            builder.addAllTasks(values)
        }
        /**
         * A list of [Activity.ActivityTask]s
         * @param values The tasks to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllTasks")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Activity.ActivityTask>) {
            // += picks this overload over the single-value one by argument type.
            addAll(values)
        }
        /**
         * A list of [Activity.ActivityTask]s
         * @param index The index to set the value at.
         * @param value The tasks to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setTasks")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.set(index: kotlin.Int, value: com.sf.base.Activity.ActivityTask) {
            // Replaces an existing element, so index must lie within the current size.
            builder.setTasks(index, value)
        }
        /**
         * A list of [Activity.ActivityTask]s
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearTasks")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.Activity.ActivityTask, TasksProxy>.clear() {
            // Empties the list, so the next add lands at index 0.
            builder.clearTasks()
        }

    }
}
