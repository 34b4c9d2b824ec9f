/*
 * Builds or edits a WallpaperStoreOuterClass.FilterField through a DSL that exposes a single
 * repeated options field of FilterOption messages. Reads go through options, which wraps the
 * builder's list in a read-only DslList typed by OptionsProxy. Writes use the add, addAll, set and
 * clear extensions, each declared only on that proxy-typed list and each forwarding to the
 * builder. State lives only in the wrapped builder, so _build reflects every call made before it,
 * in order.
 */
package com.sf.base

public object FilterFieldKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.FilterField.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.FilterField.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.FilterField = _builder.build()

    /**
     * ```
     ** 过滤的值
     * ```
     */
     public val options: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>
      /**
       * Each read wraps the builder's list again, so the view never lags behind earlier changes in
       * the same block.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOptionsList()
      )
    /**
     * ```
     ** 过滤的值
     * ```
     *
     * @param value The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOptions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.FilterOption) {
      _builder.addOptions(value)
    }
    /**
     * ```
     ** 过滤的值
     * ```
     *
     * @param value The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOptions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.FilterOption) {
      // Makes `options += option` append a single entry, the same as add.
      add(value)
    }
    /**
     * ```
     ** 过滤的值
     * ```
     *
     * @param values The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOptions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.FilterOption>) {
      // Adds every option in order at the end of the list; for example, two existing entries plus
      // three added gives five, and the new ones sit at indexes 2 to 4.
      _builder.addAllOptions(values)
    }
    /**
     * ```
     ** 过滤的值
     * ```
     *
     * @param values The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOptions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.FilterOption>) {
      // Makes `options += listOf(a, b)` append a and b in that order, the same as addAll.
      addAll(values)
    }/**
     * ```
     ** 过滤的值
     * ```
     *
     * @param index The index to set the value at.
     * @param value The options to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOptions")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.FilterOption) {
      // Overwrites the entry at index without changing the list's size, so index has to refer to
      // an existing entry.
      _builder.setOptions(index, value)
    }

    /**
     * ```
     ** 过滤的值
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearOptions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterOption, OptionsProxy>.clear() {
      // Removes every option; a later add then becomes index 0.
      _builder.clearOptions()
    }
    /**
     * Exists only as the second type parameter that ties the extensions above to this field's
     * list; it is never instantiated, because its constructor is private.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class OptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
