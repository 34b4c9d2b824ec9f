/*
 * Edits a SimpleAppRecommendList builder's repeated apps field through Kotlin DSL syntax. Reads go
 * through the apps getter, which wraps the builder's live list in a DslList tagged with AppsProxy.
 * Writes go through extensions on that type that call the builder directly, so they take effect at
 * once and in call order. Using a Dsl means _create, then the caller's block, then _build.
 */
package com.sf.base.sfgj

public object SimpleAppRecommendListKt {
    /**
     * The proxy type parameter ties these extensions to the apps field alone, so they only apply
     * to a DslList obtained from apps.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.SimpleAppRecommendList.Builder
    ) {
        public companion object {
            /**
             * The private constructor means this factory is the only way in, and it is called from
             * the inline copy function.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.SimpleAppRecommendList.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.SimpleAppRecommendList = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class AppsProxy private constructor(
        ) : com.google.protobuf.kotlin.DslProxy()
         public val apps: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>
          /**
           * Evaluated again on each access, so it reflects the builder after every earlier add,
           * set or clear.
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
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.add(value: com.sf.base.sfgj.Sfgj.SimpleAppRecommend) {
          // Adds a SimpleAppRecommend at the end of the list; with [p], adding q gives [p, q]. The
          // receiver list itself is not used.
          _builder.addApps(value)
        }
        /**
         * @param value The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.SimpleAppRecommend) {
          // Shorthand for add, so `apps += q` and `apps.add(q)` have the same result.
          add(value)
        }
        /**
         * @param values The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.SimpleAppRecommend>) {
          // Appends the elements in iteration order after the current ones, so adding [q, r] to
          // [p] gives [p, q, r]; an empty iterable changes nothing.
          _builder.addAllApps(values)
        }
        /**
         * @param values The apps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllApps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.SimpleAppRecommend>) {
          // Chosen for `apps += iterable` because of its Iterable parameter, and forwards to
          // addAll.
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The apps to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setApps")
        public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.SimpleAppRecommend) {
          // Swaps the element at an existing index while the length stays the same, so setting
          // index 1 of [p, q, r] to s gives [p, s, r].
          _builder.setApps(index, value)
        }  
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearApps")
        public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.SimpleAppRecommend, AppsProxy>.clear() {
          // Resets apps to an empty list on the builder.
          _builder.clearApps()
        }    
    }
}
