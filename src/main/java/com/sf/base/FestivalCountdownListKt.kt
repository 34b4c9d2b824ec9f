/*
 * Lets Kotlin code build a Tool.FestivalCountdownList by editing its repeated items field inside a
 * DSL block. items exposes the builder's current list as a read-only DslList tagged with
 * ItemsProxy. The extension functions declared on that exact type send add, addAll, set and clear
 * back to the builder, so every change goes through it. Because all calls touch the same builder,
 * the order of calls in the block decides the order of items in the built message.
 */
package com.sf.base

public object FestivalCountdownListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.FestivalCountdownList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.FestivalCountdownList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.FestivalCountdownList = _builder.build()

    /**
     * ```
     ** item
     * ```
     */
     public val items: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>
      /**
       * A fresh wrapper is made on every read, so each access sees the builder's list as it stands
       * at that moment.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * ```
     ** item
     * ```
     *
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.add(value: com.sf.base.Tool.FestivalCountdown) {
      _builder.addItems(value)
    }
    /**
     * ```
     ** item
     * ```
     *
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.plusAssign(value: com.sf.base.Tool.FestivalCountdown) {
      // Lets `items += countdown` append one entry by delegating to add.
      add(value)
    }
    /**
     * ```
     ** item
     * ```
     *
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.FestivalCountdown>) {
      _builder.addAllItems(values)
    }
    /**
     * ```
     ** item
     * ```
     *
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.FestivalCountdown>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list as
      // it was.
      addAll(values)
    }/**
     * ```
     ** item
     * ```
     *
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.FestivalCountdown) {
      // Replaces an entry rather than inserting one. index must lie in 0 until the current size,
      // so with two items only 0 or 1 is accepted.
      _builder.setItems(index, value)
    }

    /**
     * ```
     ** item
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.FestivalCountdown, ItemsProxy>.clear() {
      // Empties the list, so the built message has no items and later adds start again from index
      // 0.
      _builder.clearItems()
    }
    /**
     * Serves only as a type tag that separates this field's DslList from others; its private
     * constructor means no instance is ever made.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
