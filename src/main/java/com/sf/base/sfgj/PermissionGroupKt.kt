/*
 * Lets Kotlin code edit the repeated string field descriptions of a PermissionGroup builder
 * through DSL syntax. The descriptions getter wraps the builder's list in a DslList tagged with
 * DescriptionsProxy, and the add, addAll, set and clear extensions on that type write to the
 * builder. A Dsl comes only from _create, is changed by a block, and ends in a built message from
 * _build.
 */
package com.sf.base.sfgj

public object PermissionGroupKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.sf.base.sfgj.Sfgj.PermissionGroup.Builder
    ) {
        public companion object {
            /**
             * Kept internal and PublishedApi so that only inlined generated code such as copy can
             * create a Dsl around a given builder.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.sf.base.sfgj.Sfgj.PermissionGroup.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.sf.base.sfgj.Sfgj.PermissionGroup = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class DescriptionsProxy private constructor(
        ) : com.google.protobuf.kotlin.DslProxy()
        /**
         * @return A list containing the descriptions.
         */
         public val descriptions: com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>
          /**
           * JvmName fixes the Java-level name of this getter as getDescriptions; the list is read
           * again from the builder on every access.
           */
          @kotlin.jvm.JvmSynthetic
          @kotlin.jvm.JvmName("getDescriptions")
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getDescriptionsList()
          )
        /**
         * @param value The descriptions to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addDescriptions")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.add(value: kotlin.String) {
          // Appends one string, so adding "write" to ["read"] gives ["read", "write"]. Duplicates
          // are kept as separate entries.
          _builder.addDescriptions(value)
        }
        /**
         * @param value The descriptions to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignDescriptions")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(value: kotlin.String) {
          // Makes `descriptions += "x"` behave exactly like add, because it simply calls add.
          add(value)
        }
        /**
         * @param values The descriptions to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllDescriptions")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
          // Appends the strings in iteration order, so adding ["b", "c"] to ["a"] gives ["a", "b",
          // "c"].
          _builder.addAllDescriptions(values)
        }
        /**
         * @param values The descriptions to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllDescriptions")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          // The Iterable parameter makes the compiler resolve `descriptions += listOf(...)` to
          // this overload and not to the single-string one.
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The descriptions to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setDescriptions")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.set(index: kotlin.Int, value: kotlin.String) {
          // Replaces the string at an index that already exists, so setting index 0 of ["a", "b"]
          // to "z" gives ["z", "b"].
          _builder.setDescriptions(index, value)
        }  
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearDescriptions")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.clear() {
          // Removes every description from the builder.
          _builder.clearDescriptions()
        }    
    }
}
