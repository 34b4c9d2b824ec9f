package com.sf.base

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `Result.InitConfig`.
 */
public class InitConfigKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    public class Dsl private constructor(
        private val builder: Result.InitConfig.Builder
    ) {
        public companion object {
            @JvmSynthetic
            @PublishedApi
            internal fun _create(builder: Result.InitConfig.Builder): Dsl = Dsl(builder)
        }

        @JvmSynthetic
        @PublishedApi
        internal fun _build(): Result.InitConfig = builder.build()

        /**
         * Marker type for the config map.
         */
        public class ConfigProxy private constructor() : DslProxy()

        /**
         * View of the builder's config map.
         */
        public val config: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ConfigProxy>
            /**
             * Each read wraps the builder's current entries; edits go only through set, remove,
             * putAll and clear below.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("getConfigMap")
            get() = com.google.protobuf.kotlin.DslMap(
                builder.getConfigMap()
            )

        /**
         * Puts an entry into the map, overwriting any existing value.
         *
         * @param key The key of the entry to insert.
         *
         * @param value The value to insert.
         */
        @JvmSynthetic
        @kotlin.jvm.JvmName("setConfig")
        public operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ConfigProxy>.set(
            key: kotlin.String, value: kotlin.String
        ) {
            // `config["k"] = "v"` lands here; setting the same key twice keeps only the last
            // value.
            builder.putConfig(key, value)
        }

        /**
         * Removes an entry from the map.
         *
         * @param key The key of the entry to remove.
         *
         */
        @JvmSynthetic
        @kotlin.jvm.JvmName("removeConfig")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ConfigProxy>.remove(
            key: kotlin.String
        ) {
            // Removing a key that is not present leaves the map unchanged.
            builder.removeConfig(key)
        }

        /**
         * Puts all of the entries from the map.
         *
         * @param map The entries to insert into the map.
         */
        @JvmSynthetic
        @kotlin.jvm.JvmName("putAllConfig")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ConfigProxy>.putAll(
            map: kotlin.collections.Map<kotlin.String, kotlin.String>
        ) {
            // Entries from map replace existing values with the same key; an empty map changes
            // nothing.
            builder.putAllConfig(map)
        }

        /**
         * Clears all of the entries from the map.
         */
        @JvmSynthetic
        @kotlin.jvm.JvmName("clearConfig")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ConfigProxy>.clear() {
            // Drops every entry, so later reads of config see an empty map.
            builder.clearConfig()
        }
    }
}
