/*
 * Lets Kotlin code edit a ShortPlay.ShortVideoBasicInfo through a DSL over its repeated categories
 * field. Each Dsl owns one builder. _create wraps it, the caller's block reads categories and
 * changes it through the extension functions, which write straight into that builder, and _build
 * then turns it into an immutable message. The copy function in ShortVideoBasicInfoKt.kt runs
 * these steps in that order on toBuilder() of an existing message, so that message stays
 * unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoBasicInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoBasicInfo.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline callers such as copy reach this internal factory, while
       * the constructor stays private.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoBasicInfo.Builder): Dsl = Dsl(builder)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoBasicInfo = _builder.build()

     /**
      * Each read makes a new read-only DslList over the builder's current list. CategoriesProxy in
      * the type keeps the extension functions below bound to this field.
      */
     public val categories: com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>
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
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<ShortPlay.ShortVideoCategory>) {
      // Appends in iteration order, so [a] with listOf(x, y) becomes [a, x, y].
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
      // Replaces an existing element only: with [a, b], categories[1] = c gives [a, c], and index
      // 2 throws IndexOutOfBoundsException.
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoCategory, CategoriesProxy>.clear() {
      _builder.clearCategories()
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
