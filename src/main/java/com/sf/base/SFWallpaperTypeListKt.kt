package com.sf.base

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SFWallpaperTypeListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: Wallpapger.SFWallpaperTypeList.Builder
  ) {
    public companion object {
      /**
       * Published so the inline copy extension can call it; hidden from Java.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperTypeList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from whatever the block left in the builder.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperTypeList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : DslProxy()

    /**
     * `repeated SFWallpaperType list`
     */
    public val list: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>
      /**
       * Each read of list wraps the builder's current entries.
       */
      @JvmSynthetic
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * `repeated SFWallpaperType list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.add(value: Wallpapger.SFWallpaperType) {
      // Appends to the end; each SFWallpaperType carries its own options and ratios lists.
      _builder.addList(value)
    }
    /**
     * `repeated SFWallpaperType list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.plusAssign(value: Wallpapger.SFWallpaperType) {
      // Operator form of add, so callers can write list += value.
      add(value)
    }
    /**
     * `repeated SFWallpaperType list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperType>) {
      // Appends in iteration order; an empty iterable adds nothing.
      _builder.addAllList(values)
    }
    /**
     * `repeated SFWallpaperType list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperType>) {
      addAll(values)
    }
    /**
     * `repeated SFWallpaperType list`
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaperType) {
      // Replaces the entry at index, which must be below the current list size, otherwise
      // IndexOutOfBoundsException.
      _builder.setList(index, value)
    }
    /**
     * `repeated SFWallpaperType list`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperType, ListProxy>.clear() {
      // Removes every entry; the built message then has an empty list.
      _builder.clearList()
    }
  }
}
