package com.sf.base

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

object MineThemeListKt {
    /**
     * Needed since the plusAssign operators are inline yet take no lambda.
     */
    @Suppress("NOTHING_TO_INLINE")
    @OptIn(OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val builder: Theme.MineThemeList.Builder
    ) {
        companion object {
            @PublishedApi
            internal fun _create(builder: Theme.MineThemeList.Builder): Dsl = Dsl(builder)
        }

        /**
         * Called once, after the block has finished changing the builder.
         */
        @PublishedApi
        internal fun _build(): Theme.MineThemeList = builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        class ListProxy private constructor() : DslProxy()
        /**
         * The repeated list field.
         */
         val list: DslList<Theme.MineTheme, ListProxy>
            get() = DslList(
                builder.listList
            )
        /**
         * Adds [value] to the list.
         */
        @kotlin.jvm.JvmName("addList")
        fun DslList<Theme.MineTheme, ListProxy>.add(value: Theme.MineTheme) {
            builder.addList(value)
        }
        /**
         * Adds [value] to the list.
         */
        @kotlin.jvm.JvmName("plusAssignList")
        inline operator fun DslList<Theme.MineTheme, ListProxy>.plusAssign(value: Theme.MineTheme) {
            // Makes list += value behave the same as add.
            add(value)
        }
        /**
         * Adds all [values] to the list.
         */
        @kotlin.jvm.JvmName("addAllList")
        fun DslList<Theme.MineTheme, ListProxy>.addAll(values: Iterable<Theme.MineTheme>) {
            // Keeps iteration order and appends after current elements; empty values leave the
            // list as is.
            builder.addAllList(values)
        }
        /**
         * Adds all [values] to the list.
         */
        @kotlin.jvm.JvmName("plusAssignAllList")
        inline operator fun DslList<Theme.MineTheme, ListProxy>.plusAssign(values: Iterable<Theme.MineTheme>) {
            addAll(values)
        }
        /**
         * Sets the element at [index] to [value].
         */
        @kotlin.jvm.JvmName("setList")
        operator fun DslList<Theme.MineTheme, ListProxy>.set(index: kotlin.Int, value: Theme.MineTheme) {
            // Replaces in place; index must be within 0 until list.size, so the list never grows
            // here.
            builder.setList(index, value)
        }
        /**
         * Removes all elements from the list.
         */
        @kotlin.jvm.JvmName("clearList")
        fun DslList<Theme.MineTheme, ListProxy>.clear() {
            // Clears only the builder's list; the message that copy was called on is untouched.
            builder.clearList()
        }

    }
}
