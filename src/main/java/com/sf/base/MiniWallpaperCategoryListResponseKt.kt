/*
 * Provides lambda-based editing of a category list response. Copy creates a Dsl over the message's
 * toBuilder result, runs the block so it can add, replace or clear categories, and then calls
 * _build; skipping or reordering those steps would drop the block's edits. All category functions
 * share and mutate one builder, and the categories getter only shows its current state.
 */
package com.sf.base

/**
 * Kotlin DSL for building [MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse].
 */
object MiniWallpaperCategoryListResponseKt {
  /**
   * Keeps one private builder per instance, and each category function below writes into it, so
   * edits stay in effect until _build.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse.Builder
  ) {
    companion object {
      /**
       * The public inline copy needs access to this internal factory, which PublishedApi grants,
       * and JvmSynthetic keeps it off Java's surface.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse = _builder.build()

    /**
     * The categories of the response.
     */
    val categories: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>
      /**
       * Builds a new DslList over the builder's present categories each time it is read, and the
       * extension functions below perform the edits.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCategories")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory) {
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory) {
      // Backs `categories += c`, which simply calls add and so places c last.
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory>) {
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory>) {
      // Appends the given categories in iteration order, so with four existing entries, adding two
      // puts them at indexes 4 and 5.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory) {
      // Swaps out the category at an index that already exists and does not grow the list, so with
      // two categories only 0 and 1 work.
      _builder.setCategories(index, value)
    }    /**
     * Removes all categories.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategory, CategoriesProxy>.clear() {
      // Empties the builder's category list, so a later add starts again at index 0.
      _builder.clearCategories()
    }

    /**
     * Its private constructor means no instance exists, and the class only labels the DslList type
     * for these category extensions.
     */
    class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * Works on a builder copy from toBuilder, so the original keeps its categories; copy { categories
 * += c } on a response with three returns one with four.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse.copy(block: com.sf.base.MiniWallpaperCategoryListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryListResponse =
  com.sf.base.MiniWallpaperCategoryListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
