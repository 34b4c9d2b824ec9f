/*
 * Gives DSL editing of a HotTypeApps builder's repeated apps field of AppInfo messages. Every add,
 * set and clear extension goes through the one private _builder, whatever DslList receiver it is
 * called on, so edits made in a block add up in order. _build is called after the block to produce
 * the final message.
 */
package com.sf.base.sfgj

public object HotTypeAppsKt {
    /**
     * ProtoDslMarker stops code inside a nested DSL block from calling this outer receiver's
     * members implicitly.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.HotTypeApps.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.HotTypeApps.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds from the builder's state as it stands after every edit made through this Dsl.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.HotTypeApps = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class AppsProxy private constructor(
        ) : com.google.protobuf.kotlin.DslProxy()
         public val apps: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>
          /**
           * Creates a new DslList wrapper around the builder's apps list on each read.
           */
          @kotlin.jvm.JvmSynthetic
          @kotlin.jvm.JvmName("getApps")
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAppsList()
          )
        /**
         * @param value The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.add(value: com.sf.base.sfgj.Sfgj.AppInfo) {
          // Adds one AppInfo at the tail, so appending y to [x] gives [x, y]. The non-null Kotlin
          // parameter type keeps nulls out.
          _builder.addApps(value)
        }
        /**
         * @param value The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.AppInfo) {
          // Delegates to add, so the `+=` form needs no separate logic.
          add(value)
        }
        /**
         * @param values The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppInfo>) {
          // Adds the elements in iteration order after the existing ones, so adding [y, z] to [x]
          // gives [x, y, z].
          _builder.addAllApps(values)
        }
        /**
         * @param values The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppInfo>) {
          // The Iterable overload of `+=` picks addAll over add by its parameter type.
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The apps to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setApps")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.AppInfo) {
          // Overwrites in place without changing the size, so apps[0] = w on [x, y] gives [w, y].
          // The index must already exist.
          _builder.setApps(index, value)
        }  
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppInfo, AppsProxy>.clear() {
          // Leaves apps empty, and later adds start again at index 0.
          _builder.clearApps()
        }    
    }
}
