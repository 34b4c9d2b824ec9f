package com.sf.base

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

object LockScreenUseListKt {
    /**
     * Suppressed because the plusAssign operators are inline but take no lambda, which would
     * otherwise warn.
     */
    @Suppress("NOTHING_TO_INLINE")
    @OptIn(OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Theme.LockScreenUseList.Builder
    ) {
        companion object {
            @PublishedApi
            internal fun _create(builder: Theme.LockScreenUseList.Builder): Dsl = Dsl(builder)
        }

        /**
         * The built message holds the list as it stands when the block returns.
         */
        @PublishedApi
        internal fun _build(): Theme.LockScreenUseList = builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        class ListProxy private constructor() : DslProxy()
        /**
         * The repeated list field.
         */
         val list: DslList<Theme.LockScreenUse, ListProxy>
            get() = DslList(
                builder.listList
            )
        /**
         * Adds [value] to the list.
         */
        @kotlin.jvm.JvmName("addList")
        fun DslList<Theme.LockScreenUse, ListProxy>.add(value: Theme.LockScreenUse) {
            builder.addList(value)
        }
        /**
         * Adds [value] to the list.
         */
        @kotlin.jvm.JvmName("plusAssignList")
        inline operator fun DslList<Theme.LockScreenUse, ListProxy>.plusAssign(value: Theme.LockScreenUse) {
            // Lets callers write list += value with the same effect as add.
            add(value)
        }
        /**
         * Adds all [values] to the list.
         */
        @kotlin.jvm.JvmName("addAllList")
        fun DslList<Theme.LockScreenUse, ListProxy>.addAll(values: Iterable<Theme.LockScreenUse>) {
            // Appends values in iteration order after existing elements; an empty iterable changes
            // nothing.
            builder.addAllList(values)
        }
        /**
         * Adds all [values] to the list.
         */
        @kotlin.jvm.JvmName("plusAssignAllList")
        inline operator fun DslList<Theme.LockScreenUse, ListProxy>.plusAssign(values: Iterable<Theme.LockScreenUse>) {
            addAll(values)
        }
        /**
         * Sets the element at [index] to [value].
         */
        @kotlin.jvm.JvmName("setList")
        operator fun DslList<Theme.LockScreenUse, ListProxy>.set(index: kotlin.Int, value: Theme.LockScreenUse) {
            // index must lie within 0 until list.size; this replaces an element and never grows
            // the list.
            builder.setList(index, value)
        }
        /**
         * Removes all elements from the list.
         */
        @kotlin.jvm.JvmName("clearList")
        fun DslList<Theme.LockScreenUse, ListProxy>.clear() {
            // Empties the field on this builder only; the source message of copy keeps its
            // elements.
            builder.clearList()
        }

    }
}
