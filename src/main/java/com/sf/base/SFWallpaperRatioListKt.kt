/*
 * Lets Kotlin code edit the repeated list of Wallpapger.SFWallpaperRatio inside a
 * Wallpapger.SFWallpaperRatioList. copy fills a builder from an existing message, wraps it in Dsl,
 * runs the caller's block and builds the result. Within the block, list exposes the builder's
 * elements for reading, and the add, addAll, set, clear and += extensions change the same builder,
 * so each change is visible to later reads and the calls apply in the order made.
 */
package com.sf.base

public object SFWallpaperRatioListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallpaperRatioList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperRatioList.Builder): Dsl = Dsl(builder)
    }

    /**
     * The built message reflects every change the block made to the builder, in the order they
     * were made.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperRatioList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * Elements of the repeated `list` field.
     */
     public val list: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>
      /**
       * Wraps the builder's elements afresh on each access, so it always shows the latest
       * contents; changes must go through the extensions.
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
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.add(value: Wallpapger.SFWallpaperRatio) {
      // Adds to the end: a list of two ratios grows to three, with the new one at index 2.
      _builder.addList(value)
    }
    /**
     * Appends [value] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.plusAssign(value: Wallpapger.SFWallpaperRatio) {
      // Delegates to add so both spellings share one append path.
      add(value)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperRatio>) {
      // Appends in iteration order; passing an empty Iterable is allowed and changes nothing.
      _builder.addAllList(values)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperRatio>) {
      // Matches when the right side is an Iterable, so ratios += more appends all of more.
      addAll(values)
    }
    /**
     * Replaces the element of `list` at [index] with [value].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaperRatio) {
      // Replaces one element and keeps the size; the index must be below the current size or the
      // builder throws.
      _builder.setList(index, value)
    }
    /**
     * Removes all elements of `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperRatio, ListProxy>.clear() {
      // Leaves list empty; later appends start again at index 0.
      _builder.clearList()
    }

  }
}
/**
 * The receiver is not changed; the block edits a builder filled from it and a new message is
 * returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaperRatioList.copy(block: SFWallpaperRatioListKt.Dsl.() -> Unit): Wallpapger.SFWallpaperRatioList =
  SFWallpaperRatioListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
