/*
 * Lets Kotlin edit the repeated string field packageNames of a PluginCenter.PluginPackageList.
 * copy turns the receiver into a builder and wraps it in a Dsl. The caller's block reads
 * packageNames as a view, while the extension functions on it write each change back into that
 * builder. _build then makes the new message, and the receiver is not changed. Duplicate names are
 * kept, because each add appends without checking.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PluginPackageListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val pluginPackageListBuilder: PluginCenter.PluginPackageList.Builder
  ) {
    /**
     * It is internal but PublishedApi, so the inline copy can call it from the caller's code. It
     * is the only way past the private constructor.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PluginCenter.PluginPackageList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PluginCenter.PluginPackageList = pluginPackageListBuilder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    class PackageNamesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @return A list containing the packageNames.
     */
    val packageNames: com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. The PackageNamesProxy tag
       * limits the add, set and clear extensions below to this field and keeps them from applying
       * to other string lists.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        pluginPackageListBuilder.getPackageNamesList()
      )
    /**
     * @param value The packageNames to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPackageNames")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.add(value: kotlin.String) {
      pluginPackageListBuilder.addPackageNames(value)
    }
    /**
     * @param value The packageNames to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPackageNames")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.plusAssign(value: kotlin.String) {
      // `packageNames += "a"` on ["b"] yields ["b", "a"]; an existing "a" would not stop the
      // append.
      add(value)
    }
    /**
     * @param values The packageNames to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPackageNames")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.addAll(values: Iterable<kotlin.String>) {
      pluginPackageListBuilder.addAllPackageNames(values)
    }
    /**
     * @param values The packageNames to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPackageNames")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.plusAssign(values: Iterable<kotlin.String>) {
      // Appends the strings in iteration order, so ["a"] plus ["b", "c"] gives ["a", "b", "c"]; an
      // empty Iterable changes nothing.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The packageNames to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPackageNames")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.set(index: Int, value: kotlin.String) {
      // Overwrites the name at index, which must be below the current size; setting index 1 of
      // ["a", "b"] to "c" gives ["a", "c"].
      pluginPackageListBuilder.setPackageNames(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPackageNames")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PluginPackageListKt.Dsl.PackageNamesProxy>.clear() {
      // Drops every package name at once, leaving an empty list.
      pluginPackageListBuilder.clearPackageNames()
    }
  }
}
/**
 * Runs block after _create and before _build, so all of its changes go into the single built
 * message.
 */
@kotlin.jvm.JvmSynthetic
inline fun PluginCenter.PluginPackageList.copy(block: PluginPackageListKt.Dsl.() -> Unit): PluginCenter.PluginPackageList =
  PluginPackageListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
