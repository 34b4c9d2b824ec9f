package com.sf.base

/**
 * Returns a new response with the block's edits applied. The receiver is left as it was, because
 * the edits go to a builder from toBuilder().
 */
public inline fun MyFavoriteGoods.MyFavoriteGoodsResponse.copy(block: com.sf.base.MyFavoriteGoodsResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MyFavoriteGoods.MyFavoriteGoodsResponse =
  com.sf.base.MyFavoriteGoodsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object MyFavoriteGoodsResponseKt {
  // Holds one builder for the lifetime of a copy block. ProtoDslMarker stops nested DSL blocks
  // from silently reaching this outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MyFavoriteGoods.MyFavoriteGoodsResponse.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the public inline copy can call it. JvmSynthetic hides it
       * from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MyFavoriteGoods.MyFavoriteGoodsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MyFavoriteGoods.MyFavoriteGoodsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * The repeated `items` field.
     */
     public val items: com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>
      /**
       * Each read wraps the builder's current list afresh. Changes go through the extensions
       * below, which are typed to ItemsProxy so they reach only this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * The repeated `items` field.
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.add(value: com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem) {
      // JvmName gives each extension its own JVM name. DslList type arguments are erased, so
      // same-named extensions for other fields would otherwise clash.
      _builder.addItems(value)
    }
    /**
     * The repeated `items` field.
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.plusAssign(value: com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem) {
      // Same as add, so `items += x` and `items.add(x)` behave identically.
      add(value)
    }
    /**
     * The repeated `items` field.
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem>) {
      _builder.addAllItems(values)
    }
    /**
     * The repeated `items` field.
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem>) {
      addAll(values)
    }
    /**
     * The repeated `items` field.
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem) {
      // The index must lie in 0 until the current size. This replaces an element and does not
      // insert one.
      _builder.setItems(index, value)
    }
    /**
     * The repeated `items` field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MyFavoriteGoods.MyFavoriteGoodsItem, ItemsProxy>.clear() {
      // Empties only this repeated field. Other fields on the builder keep their values.
      _builder.clearItems()
    }
  }
}
