/*
 * Wraps a WechatFreepublish.ArticleList builder in a DSL that exposes its repeated item field as a
 * DslList handle. add, addAll, set and clear on that handle each call the matching builder method,
 * and the += operators are inline forwarders to add and addAll. The Dsl is created by _create,
 * edited, and then finished by _build, which is the order the copy function follows.
 */
package com.sf.base

public object ArticleListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WechatFreepublish.ArticleList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WechatFreepublish.ArticleList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WechatFreepublish.ArticleList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ItemProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's current item list in a new DslList; ItemProxy in the type
      * keeps these extensions from applying to any other list.
      */
     public val item: com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemList()
      )
    /**
     * @param value The item to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.add(value: com.sf.base.WechatFreepublish.Item) {
      _builder.addItem(value)
    }
    /**
     * @param value The item to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItem")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.plusAssign(value: com.sf.base.WechatFreepublish.Item) {
      add(value)
    }
    /**
     * @param values The item to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WechatFreepublish.Item>) {
      _builder.addAllItem(values)
    }
    /**
     * @param values The item to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItem")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WechatFreepublish.Item>) {
      // Selected when the right side is an Iterable, so item += listOf(a, b) leaves a and b as the
      // last two entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The item to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItem")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.set(index: kotlin.Int, value: com.sf.base.WechatFreepublish.Item) {
      // item[i] = x replaces one entry; i must be within the current list bounds, and the size
      // stays the same.
      _builder.setItem(index, value)
    }
    /**
     * Empties the whole item list, so a later read of item is empty.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.Item, ItemProxy>.clear() {
      _builder.clearItem()
    }

  }
}
