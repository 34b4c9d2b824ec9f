/*
 * Lets Kotlin code edit the repeated list of Wallpapger.SFWallpaperComplaintOption inside a
 * Wallpapger.SFWallpaperComplaintOptionList. copy seeds a builder with an existing message's
 * elements, wraps it in Dsl, runs the caller's block and builds the result. All reads and writes
 * inside the block share that one builder: list shows its current elements, while add, addAll,
 * set, clear and the += operators change it in place, so the order of calls decides the final
 * contents.
 */
package com.sf.base

public object SFWallpaperComplaintOptionListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Wallpapger.SFWallpaperComplaintOptionList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperComplaintOptionList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the shared builder, so the message holds the elements as they stand after the
     * block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperComplaintOptionList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * Elements of the repeated `list` field.
     */
     public val list: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>
      /**
       * A new wrapper over the builder's elements is made on every read; keep no view across
       * writes expecting it to stay fixed, and write only through the extensions.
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
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.add(value: Wallpapger.SFWallpaperComplaintOption) {
      // Appends at the end; existing elements keep their positions.
      _builder.addList(value)
    }
    /**
     * Appends [value] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.plusAssign(value: Wallpapger.SFWallpaperComplaintOption) {
      // Only delegates to add; giving += its own logic would make the two forms differ.
      add(value)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperComplaintOption>) {
      // Elements are appended in the order the Iterable yields them; an empty Iterable leaves the
      // list unchanged.
      _builder.addAllList(values)
    }
    /**
     * Appends all [values] to `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperComplaintOption>) {
      // Chosen by the compiler when the right side is an Iterable, so options += others appends
      // all of others.
      addAll(values)
    }
    /**
     * Replaces the element of `list` at [index] with [value].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaperComplaintOption) {
      // Replaces in place without changing the size; for a list of three, indexes 0 to 2 are valid
      // and any other index makes the builder throw.
      _builder.setList(index, value)
    }
    /**
     * Removes all elements of `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperComplaintOption, ListProxy>.clear() {
      // Empties the list so later appends start from index 0.
      _builder.clearList()
    }

  }
}
/**
 * The receiver is untouched; the block works on a builder copy and the new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Wallpapger.SFWallpaperComplaintOptionList.copy(block: SFWallpaperComplaintOptionListKt.Dsl.() -> Unit): Wallpapger.SFWallpaperComplaintOptionList =
  SFWallpaperComplaintOptionListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
