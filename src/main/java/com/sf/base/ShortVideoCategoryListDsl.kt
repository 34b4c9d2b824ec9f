/*
 * Supplies a DSL for building and editing ShortPlay.ShortVideoCategoryList, whose one field is a
 * repeated list of ShortVideoCategory messages. A Dsl holds one builder for its lifetime. The
 * caller's block changes the list only through the extension functions on categories, each
 * forwarding to the matching builder call, and _build returns the finished message. copy in
 * ShortVideoCategoryListKt.kt applies this to toBuilder() of an existing list, so the source
 * message is not modified.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoCategoryListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoCategoryList.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoCategoryList.Builder): Dsl = Dsl(builder)
    }
    /**
     * Calls build() on the same builder the block changed, so it has to run after the block; the
     * Dsl keeps that builder afterwards.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoCategoryList = _builder.build()

    /**
     * <pre>
     * 分类列表
     * </pre>
     */
     public val categories: com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>
      /**
       * Hidden from Java. Each read wraps the builder's present list afresh rather than caching
       * it, so it reflects adds made before the read.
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
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.add(value: ShortPlay.ShortVideoCategory) {
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.plusAssign(value: ShortPlay.ShortVideoCategory) {
      // Delegates to add, so categories += item and categories.add(item) have the same effect; an
      // Iterable argument resolves to the other plusAssign overload.
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<ShortPlay.ShortVideoCategory>) {
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<ShortPlay.ShortVideoCategory>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    public operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.set(index: kotlin.Int, value: ShortPlay.ShortVideoCategory) {
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.clear() {
      // Removes every element, so a following add starts again at index 0.
      _builder.clearCategories()
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
