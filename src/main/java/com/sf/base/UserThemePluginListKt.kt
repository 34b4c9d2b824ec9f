/*
 * Gives UserThemePluginList a Kotlin DSL for its repeated list of UserThemePlugin messages, used
 * by copy. copy seeds a builder from an existing list message, runs the caller's block, and builds
 * a new message. In the block, list is a DslList wrapper over the builder's list. The add, addAll,
 * +=, indexed set and clear extensions on that wrapper forward to the builder, so changes apply in
 * call order and the source message is left as it was.
 */
package com.sf.base

object UserThemePluginListKt {
  /**
   * The private constructor means a Dsl comes only from _create. ProtoDslMarker keeps outer DSL
   * receivers from being used implicitly in nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.UserThemePluginList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.UserThemePluginList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.UserThemePluginList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Wraps the builder's current list again on each read. ListProxy ties the extensions below to
      * this field.
      */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.add(value: com.sf.base.Theme.UserThemePlugin) {
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.plusAssign(value: com.sf.base.Theme.UserThemePlugin) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.UserThemePlugin>) {
      // Appends all of values after the current elements, in iteration order.
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.UserThemePlugin>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.UserThemePlugin) {
      // index must point at an existing element, since set replaces and never appends.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.UserThemePlugin, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
/**
 * Elements the block does not change carry over from the source list unchanged.
 */
inline fun com.sf.base.Theme.UserThemePluginList.copy(block: com.sf.base.UserThemePluginListKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.UserThemePluginList =
  com.sf.base.UserThemePluginListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
