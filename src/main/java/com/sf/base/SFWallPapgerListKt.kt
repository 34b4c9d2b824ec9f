/*
 * Lets Kotlin code edit the repeated list of Wallpapger.SFWallpaper held by a
 * Wallpapger.SFWallPapgerList. copy makes a builder from an existing message, wraps it in Dsl
 * through _create, runs the caller's block, then calls _build. Inside the block, list gives a read
 * view of the builder's elements, and the add, addAll, set, clear and += extensions on that view
 * write straight into the same builder, so a read after a write sees the change.
 */
package com.sf.base

public object SFWallPapgerListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallPapgerList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallPapgerList.Builder): Dsl = Dsl(builder)
    }

    /**
     * The returned message holds whatever the block left in the builder, including every append,
     * replacement or clear made through list.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallPapgerList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * Elements of the repeated `list` field.
     */
     public val list: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>
      /**
       * Each read wraps the builder's current elements anew, so it reflects earlier calls; the
       * view only reads, and changes go through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * Appends [value] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.add(value: Wallpapger.SFWallpaper) {
      _builder.addList(value)
    }
    /**
     * Appends [value] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.plusAssign(value: Wallpapger.SFWallpaper) {
      // Forwards to add, so += and add append in exactly the same way.
      add(value)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaper>) {
      _builder.addAllList(values)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaper>) {
      // An Iterable argument picks this overload over the single-element one, so list += otherList
      // appends every element in order.
      addAll(values)
    }
    /**
     * Replaces the element of `list` at [index] with [value].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaper) {
      // index must already exist: with two elements, index 1 replaces the second, while index 2 is
      // out of range and the builder throws.
      _builder.setList(index, value)
    }
    /**
     * Removes all elements of `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaper, ListProxy>.clear() {
      // Afterwards list reads as empty until new elements are appended.
      _builder.clearList()
    }

  }
}
/**
 * Builds a new list message from a builder seeded with the receiver's elements; the receiver keeps
 * its old elements.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallPapgerList.copy(block: SFWallPapgerListKt.Dsl.() -> Unit): Wallpapger.SFWallPapgerList =
  SFWallPapgerListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
