/*
 * Gives Kotlin DSL access to a HotApps builder whose repeated hotApps field is edited through
 * extension functions on a DslList tagged with HotAppsProxy. Each extension ignores its list
 * receiver and writes straight to the private _builder that the Dsl wraps, so a fresh read of
 * hotApps shows every earlier edit. A Dsl is obtained only through _create, edited, and then
 * turned into an immutable message by _build.
 */
package com.sf.base.sfgj

public object HotAppsKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.HotApps.Builder
    ) {
        public companion object {
            /**
             * PublishedApi lets the public inline copy function call this internal factory from
             * its inlined body, and JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.HotApps.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.HotApps = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class HotAppsProxy private constructor(
        ) : com.google.protobuf.kotlin.DslProxy()
         public val hotApps: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>
          /**
           * Computed on each access from the builder's current list rather than stored in a field.
           */
          @kotlin.jvm.JvmSynthetic
          @kotlin.jvm.JvmName("getHotApps")
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getHotAppsList()
          )
        /**
         * @param value The hotApps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addHotApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.add(value: com.sf.base.sfgj.Sfgj.HotTypeApps) {
          // The receiver only picks this overload through its proxy type. The value is appended to
          // the end of the builder's list, so adding b to [a] gives [a, b].
          _builder.addHotApps(value)
        }
        /**
         * @param value The hotApps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignHotApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.HotTypeApps) {
          // Forwards to add, so `hotApps += x` and `hotApps.add(x)` change the builder in the same
          // way.
          add(value)
        }
        /**
         * @param values The hotApps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllHotApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.HotTypeApps>) {
          // Appends in iteration order, so adding listOf(b, c) to [a] gives [a, b, c]; an empty
          // iterable leaves the list as it was.
          _builder.addAllHotApps(values)
        }
        /**
         * @param values The hotApps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllHotApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.HotTypeApps>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The hotApps to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setHotApps")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.HotTypeApps) {
          // The index must lie inside the current list. Setting index 1 of [a, b, c] to d gives
          // [a, d, c] and keeps the length at three.
          _builder.setHotApps(index, value)
        }  
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearHotApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.HotTypeApps, HotAppsProxy>.clear() {
          // Empties only the hotApps list on the builder.
          _builder.clearHotApps()
        }    
    }
}
