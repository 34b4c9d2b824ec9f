/*
 * Builds modified copies of Theme.ThemePluginTypeList with a Kotlin DSL. copy converts the message
 * to a builder, wraps it in Dsl, applies the caller's block and builds a fresh message. Within the
 * block, list exposes the repeated ThemePluginType field. Its add, +=, addAll, set and clear
 * extensions each write directly to the same builder, so the result reflects edits in the order
 * they run.
 */
package com.sf.base

public object ThemePluginTypeListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemePluginTypeList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemePluginTypeList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemePluginTypeList = _builder.build()

     /**
      * Every access wraps the builder's list as it is at that moment; mutation happens only
      * through the extensions that follow.
      */
     public val list: com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>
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
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.add(value: Theme.ThemePluginType) {
      // Adds one entry after the existing ones, so a list of 4 receives it at index 4.
      _builder.addList(value)
    }
    /**
     * Adds [value] to the list, same as [add].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.plusAssign(value: Theme.ThemePluginType) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.addAll(values: kotlin.collections.Iterable<Theme.ThemePluginType>) {
      // Adds all elements after the current ones, keeping iteration order; an empty iterable
      // changes nothing.
      _builder.addAllList(values)
    }
    /**
     * Adds all [values] to the list, same as [addAll].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.ThemePluginType>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.set(index: kotlin.Int, value: Theme.ThemePluginType) {
      // Overwrites an existing slot; valid indexes are 0 until size, so on a list of 2 set(1, v)
      // replaces the second entry while set(2, v) throws.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemePluginType, ListProxy>.clear() {
      // Removes every entry, leaving the field empty for later adds.
      _builder.clearList()
    }

  }
}
/**
 * The receiver stays untouched; without edits the block returns an equal copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemePluginTypeList.copy(block: ThemePluginTypeListKt.Dsl.() -> kotlin.Unit): Theme.ThemePluginTypeList =
  ThemePluginTypeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
