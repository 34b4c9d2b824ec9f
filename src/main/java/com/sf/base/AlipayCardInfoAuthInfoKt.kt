/*
 * Provides a Kotlin DSL over an AlipayCardInfoAuthInfo builder, built around its repeated Items
 * field. Each read of items wraps the builder's current list in a DslList tagged with ItemsProxy.
 * Extensions on that tagged type send add, set and clear to _builder, and _build then produces the
 * message.
 */
package com.sf.base

object AlipayCardInfoAuthInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.AlipayCard.AlipayCardInfoAuthInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardInfoAuthInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AlipayCard.AlipayCardInfoAuthInfo = _builder.build()

    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
     @kotlin.jvm.JvmName("addItems")
     fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.add(value: com.sf.base.AlipayCard.AlipayCardAuthItem) {
      // Appends to the end of Items on the builder, not to the DslList wrapper the call is made
      // on. The non-null parameter type keeps null out for Kotlin callers.
      _builder.addItems(value)
    }
    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("plusAssignItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.plusAssign(value: com.sf.base.AlipayCard.AlipayCardAuthItem) {
      add(value)
    }
    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("addAllItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.AlipayCard.AlipayCardAuthItem>) {
      // Appends values in iteration order after the existing items. For example, with one item
      // present, adding two gives three, at indices 1 and 2.
      _builder.addAllItems(values)
    }
    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("plusAssignAllItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.AlipayCard.AlipayCardAuthItem>) {
      addAll(values)
    }
    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("setItems")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.AlipayCard.AlipayCardAuthItem) {
      // Replaces the item at index in place, so index must lie in 0 until the current size. The
      // list never grows through set.
      _builder.setItems(index, value)
    }
    /**
     * Items 中项的类型都是 AlipayCardAuthItem 对象
     */
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("clearItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>.clear() {
      _builder.clearItems()
    }

    /**
     * Each read wraps the builder's list afresh. Changes to Items go through the ItemsProxy-scoped
     * extensions above, and those reach _builder.
     */
    val items: com.google.protobuf.kotlin.DslList<com.sf.base.AlipayCard.AlipayCardAuthItem, ItemsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )

    /**
     * Nothing here constructs it, because its constructor is private. It serves only as a type
     * argument, so these extensions match the Items list and no other field's DslList.
     */
    class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
