/*
 * Offers a DSL for ShortPlay.ShortVideoCategoryRecommend, whose single field is a repeated list of
 * ShortVideoCategoryWithShortVideos messages, each carrying its own shortVideos list. A Dsl wraps
 * one builder. Inside a block, categories is read as a fresh read-only view and changed through
 * the add, addAll, set and clear extensions, each forwarding to the builder, after which _build
 * returns the message. copy in ShortVideoCategoryRecommendKt.kt runs that sequence on toBuilder()
 * of an existing message.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoCategoryRecommendKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoCategoryRecommend.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the inline copy can still call it after being inlined at
       * call sites outside this module.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoCategoryRecommend.Builder): Dsl = Dsl(builder)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoCategoryRecommend = _builder.build()

    /**
     * <pre>
     * 分类列表
     * </pre>
     */
     public val categories: com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>
      /**
       * JvmSynthetic hides this getter from Java callers. Each read wraps the builder's current
       * list in a new DslList.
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
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.add(value: ShortPlay.ShortVideoCategoryWithShortVideos) {
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.plusAssign(value: ShortPlay.ShortVideoCategoryWithShortVideos) {
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<ShortPlay.ShortVideoCategoryWithShortVideos>) {
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<ShortPlay.ShortVideoCategoryWithShortVideos>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    public operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.set(index: kotlin.Int, value: ShortPlay.ShortVideoCategoryWithShortVideos) {
      // The index must name an existing element: on a two-element list, index 0 or 1 is replaced
      // and index 2 throws IndexOutOfBoundsException.
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategoryWithShortVideos, CategoriesProxy>.clear() {
      _builder.clearCategories()
    }

    /**
     * Never instantiated, since its constructor is private; it serves only as the type argument
     * that ties these extensions to categories.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
