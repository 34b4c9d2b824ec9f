/*
 * Gives Kotlin a builder-style way to edit a Theme.OrderList. Dsl wraps one
 * Theme.OrderList.Builder, and the extension functions on its list property forward every change
 * to that builder. _build then turns the builder's state into a message. copy is the entry point:
 * it copies the receiver into a new builder with toBuilder, runs the caller's block on a Dsl over
 * that builder, and builds, so the receiver itself is left unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object OrderListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val orderListBuilder: Theme.OrderList.Builder
  ) {
    companion object {
      /**
       * It is internal but PublishedApi so that the public inline copy, which is expanded at the
       * caller's site, can still call it. Because the constructor is private, this is the only way
       * to get a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.OrderList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.OrderList = orderListBuilder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Gives a read view over the builder's repeated field. The ListProxy type parameter ties the
     * add, set and clear extensions below to this field alone, and those extensions write through
     * the builder rather than through the view.
     */
    val list: com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        orderListBuilder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.add(value: Theme.Order) {
      orderListBuilder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.plusAssign(value: Theme.Order) {
      // With list [a, b], `list += c` appends through add, giving [a, b, c].
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.addAll(values: Iterable<Theme.Order>) {
      orderListBuilder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.plusAssign(values: Iterable<Theme.Order>) {
      // Appends each element in iteration order: with list [a] and values [b, c], the list becomes
      // [a, b, c].
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.set(index: Int, value: Theme.Order) {
      // Replaces the element in place, so index must lie within the current size; with [a, b],
      // `list[1] = c` gives [a, c].
      orderListBuilder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<Theme.Order, OrderListKt.Dsl.ListProxy>.clear() {
      // Empties the repeated field; an already empty list stays empty.
      orderListBuilder.clearList()
    }
  }
}
/**
 * Runs block between _create and _build, so every change it makes lands in the copy's builder
 * before the single build call.
 */
@kotlin.jvm.JvmSynthetic
inline fun Theme.OrderList.copy(block: OrderListKt.Dsl.() -> Unit): Theme.OrderList =
  OrderListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
