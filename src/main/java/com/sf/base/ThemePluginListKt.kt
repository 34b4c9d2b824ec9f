/*
 * Builds modified copies of Theme.ThemePluginList through a Kotlin DSL. copy turns the message
 * into a builder, wraps it in Dsl, runs the caller's block and builds a new message. Inside the
 * block, list exposes the repeated UserThemePlugin field. Its add, +=, addAll, set and clear
 * extensions forward each edit straight to the one shared builder, so edits take effect in call
 * order.
 */
package com.sf.base

public object ThemePluginListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemePluginList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemePluginList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemePluginList = _builder.build()

     /**
      * Each read wraps the builder's current list; the DslList offers reads only, and changes go
      * through the extension functions below.
      */
     public val list: com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.add(value: Theme.UserThemePlugin) {
      // Appends at the end: adding to a list of 2 entries puts the new one at index 2.
      _builder.addList(value)
    }
    /**
     * Adds [value] to the list, same as [add].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.plusAssign(value: Theme.UserThemePlugin) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.addAll(values: kotlin.collections.Iterable<Theme.UserThemePlugin>) {
      // Appends every element in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllList(values)
    }
    /**
     * Adds all [values] to the list, same as [addAll].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.UserThemePlugin>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.set(index: kotlin.Int, value: Theme.UserThemePlugin) {
      // Replaces in place and never appends; index must lie in 0 until size, so on 3 entries
      // set(2, v) replaces the last and set(3, v) throws.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Theme.UserThemePlugin, ListProxy>.clear() {
      // Empties the field; a later add starts again at index 0.
      _builder.clearList()
    }

  }
}
/**
 * An empty block yields a copy equal to the receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemePluginList.copy(block: ThemePluginListKt.Dsl.() -> kotlin.Unit): Theme.ThemePluginList =
  ThemePluginListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
