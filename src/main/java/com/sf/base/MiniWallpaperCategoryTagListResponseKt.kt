/*
 * Builds and edits MiniWallpaperCategoryTagListResponse messages through a Kotlin DSL whose field
 * operations all act on the repeated categories list. The top-level copy extension turns an
 * existing message into a builder, wraps it in Dsl through _create, runs the caller's block
 * against that Dsl, and then calls _build. Each list operation inside the block writes straight to
 * that one wrapped builder, so an edit made early in the block shows up in later reads of
 * categories.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniWallpaperCategoryTagListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTagListResponse.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to make a Dsl. It is marked
     * PublishedApi so that the public inline copy function can still call it once copy is inlined
     * into caller code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTagListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder's current state into a message; copy calls this once, after the block has
     * run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTagListResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Wraps the builder's current categories list in a DslList tagged with CategoriesProxy, so
      * the extension functions below resolve only for this field's list.
      */
     public val categories: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getCategories")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag) {
      // Appends at the end and keeps duplicates, so adding the same tag twice gives two entries.
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag) {
      // Lets callers write categories += tag. For example, on an empty list, add(a) followed by +=
      // b leaves [a, b].
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag>) {
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCategories")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag) {
      // The index must already exist. With three categories, set(2, x) replaces the last one,
      // while set(3, x) is out of range, so add is the way to append.
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag, CategoriesProxy>.clear() {
      // After clearing, the next add lands at index 0.
      _builder.clearCategories()
    }

  }
}
/**
 * Leaves the receiver as it is, because every edit goes to the builder from toBuilder(). Returns a
 * new message holding the receiver's fields plus the block's changes.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTagListResponse.copy(block: com.sf.base.MiniWallpaperCategoryTagListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTagListResponse =
  com.sf.base.MiniWallpaperCategoryTagListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
