/*
 * Kotlin builder DSL for the ShortVideoDetail protobuf message, covering its repeated categories
 * field. A Dsl wraps one ShortVideoDetail.Builder. The copy function in ShortVideoDetailKtKt
 * creates the Dsl with _create, runs the caller's block on it, then calls _build. Reads go through
 * a read-only DslList, and every change goes through the list extension functions, which edit the
 * builder in place.
 */
package com.sf.base

import com.google.protobuf.kotlin.DslList

public object ShortVideoDetailKt {
  /**
   * 短剧详情类
   *
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoDetail.Builder
  ) {
    /**
     * The constructor is private, so this is the only way to get a Dsl. It is published so that
     * the public inline copy can call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoDetail.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoDetail = _builder.build()

    /**
     * Each read wraps the builder's current list in a new read-only DslList. Change the field only
     * through the extension functions below.
     */
    public val categories: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     *
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCategories")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.add(value: com.sf.base.ShortPlay.ShortVideoCategory) {
      _builder.addCategories(value)
    }
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     *
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoCategory) {
      add(value)
    }
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     *
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCategories")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoCategory>) {
      _builder.addAllCategories(values)
    }
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     *
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoCategory>) {
        // Appends every element in iteration order, so adding a two-item list to one existing
        // category leaves three.
        addAll(values)
    }
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCategories")
    public operator fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoCategory) {
      // The index must be below the current size: with two categories, index 1 replaces the second
      // and index 2 is out of range.
      _builder.setCategories(index, value)
    }
    /**
     * <pre>
     *分类，短剧可以包含多个分类
     * </pre>
     */
     @JvmName("clearCategories")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoCategory, CategoriesProxy>.clear() {
      _builder.clearCategories()
    }


    /**
     * Never instantiated; it only tags DslList so these extension functions apply to categories
     * and not to other repeated fields.
     */
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
