/*
 * Gives ThemePluginWallpaperList a Kotlin DSL for its repeated list field, used by copy. copy
 * seeds a builder from an existing message, runs the caller's block, and builds a new message.
 * Inside the block, list is a DslList wrapper over the builder's list, and add, addAll, +=,
 * indexed set and clear are extensions on that wrapper that write straight to the builder. Edits
 * therefore land in call order, and none reach the source message.
 */
package com.sf.base

object ThemePluginWallpaperListKt {
  /**
   * The constructor is private, so instances come only from _create. ProtoDslMarker stops members
   * of an outer DSL receiver from being called implicitly inside nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.ThemePluginWallpaperList.Builder
  ) {
    companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline copy, which is
       * expanded at call sites, is allowed to call them.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.ThemePluginWallpaperList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.ThemePluginWallpaperList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list anew. The ListProxy type argument ties the
      * extensions below to this one field.
      */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.add(value: com.sf.base.Theme.ThemePluginWallpaper) {
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.plusAssign(value: com.sf.base.Theme.ThemePluginWallpaper) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemePluginWallpaper>) {
      // Elements are appended after any already present, in the order values iterates them.
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemePluginWallpaper>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.ThemePluginWallpaper) {
      // index must name an existing element, because set only replaces an element and cannot
      // append; use add to grow the list.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemePluginWallpaper, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
inline fun com.sf.base.Theme.ThemePluginWallpaperList.copy(block: com.sf.base.ThemePluginWallpaperListKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.ThemePluginWallpaperList =
  com.sf.base.ThemePluginWallpaperListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
