/*
 * Wraps a HotGoodsFeedResponse builder in a receiver object so that a Kotlin block can edit the
 * repeated items field and then turn the builder into a message. A Dsl is obtained only through
 * _create, the caller's block runs against it, and _build finishes the work. Every list operation
 * writes straight through to that one private builder. The items view and its add, plusAssign,
 * addAll, set and clear extensions are typed with ItemsProxy, so they resolve only on this field's
 * list and not on another DslList with the same element type.
 */
package com.sf.base

/**
 * Kotlin DSL for building `HotGoodsFeedResponse` messages.
 */
public object HotGoodsFeedResponseKt {
  /**
   * The private constructor means instances come only from _create, and ProtoDslMarker stops
   * members of an outer receiver from being called implicitly inside nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.HotGoodsFeed.HotGoodsFeedResponse.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy function call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.HotGoodsFeed.HotGoodsFeedResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from whatever the block left in the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.HotGoodsFeed.HotGoodsFeedResponse = _builder.build()

    /**
     * Each read wraps the list the builder returns at that moment in a new DslList. Changes go
     * through the extension functions below, not through this view.
     */
    public val items: com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.add(value: com.sf.base.HotGoodsFeed.HotGoodsItem) {
      // Appends one item at the end. The receiver list only selects this overload; the builder's
      // list is what changes.
      _builder.addItems(value)
    }
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.plusAssign(value: com.sf.base.HotGoodsFeed.HotGoodsItem) {
      // Makes items += item behave exactly like add.
      add(value)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.HotGoodsFeed.HotGoodsItem>) {
      // Appends the elements of values in iteration order. An empty iterable leaves the list as it
      // was.
      _builder.addAllItems(values)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.HotGoodsFeed.HotGoodsItem>) {
      // Chosen over the single-item plusAssign when the right-hand side is an Iterable, for
      // example items += listOf(a, b).
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.HotGoodsFeed.HotGoodsItem) {
      // Makes items[i] = x replace an existing element, so i must lie in 0 until the current size.
      // With two items, index 2 is out of range.
      _builder.setItems(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.HotGoodsFeed.HotGoodsItem, ItemsProxy>.clear() {
      // Removes all items, leaving the repeated field empty.
      _builder.clearItems()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
