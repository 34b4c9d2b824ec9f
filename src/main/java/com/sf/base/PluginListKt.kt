/*
 * Lets Kotlin edit the repeated plugins field of a PluginCenter.PluginList. copy copies the
 * receiver into a builder, wraps it in a Dsl and runs the caller's block. Inside the block,
 * plugins gives a read view of the builder's list, and the mutating extensions on it push each
 * change into that same builder. _build then makes the new message and leaves the receiver as it
 * was.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PluginListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val pluginListBuilder: PluginCenter.PluginList.Builder
  ) {
    /**
     * Called only from the inline copy. PublishedApi lets that inlined code call this internal
     * factory, which is the one path past the private constructor.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PluginCenter.PluginList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PluginCenter.PluginList = pluginListBuilder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    class PluginsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Each read wraps the builder's current list in a new DslList. PluginsProxy in the type keeps
     * the extensions below from matching a DslList of another field, even one with the same
     * element type.
     */
    val plugins: com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        pluginListBuilder.getPluginsList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPlugins")
    fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.add(value: PluginCenter.PluginItem) {
      pluginListBuilder.addPlugins(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPlugins")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.plusAssign(value: PluginCenter.PluginItem) {
      // `plugins += item` appends one item, so [p1] becomes [p1, item].
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPlugins")
    fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.addAll(values: Iterable<PluginCenter.PluginItem>) {
      pluginListBuilder.addAllPlugins(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPlugins")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.plusAssign(values: Iterable<PluginCenter.PluginItem>) {
      // Appends all values in iteration order; an empty Iterable leaves plugins as it was.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPlugins")
    operator fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.set(index: Int, value: PluginCenter.PluginItem) {
      // index must be below the current size; with [p1, p2], `plugins[0] = p3` gives [p3, p2].
      pluginListBuilder.setPlugins(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPlugins")
    fun com.google.protobuf.kotlin.DslList<PluginCenter.PluginItem, PluginListKt.Dsl.PluginsProxy>.clear() {
      // Removes every plugin and leaves an empty repeated field.
      pluginListBuilder.clearPlugins()
    }
  }
}
@kotlin.jvm.JvmSynthetic
inline fun PluginCenter.PluginList.copy(block: PluginListKt.Dsl.() -> Unit): PluginCenter.PluginList =
  PluginListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
