/*
 * Gives a Kotlin DSL over a ShortPlay.ShortVideoVipOrderList builder for editing its repeated
 * vipOrders field. The companion's _create wraps a builder, the caller edits through the vipOrders
 * list and its extension functions, and _build turns the builder into the message. Every add,
 * addAll, set and clear writes straight to the shared _builder. The DslList receiver is never read
 * by them; its VipOrdersProxy type only makes these functions apply to this field's list.
 */
package com.sf.base

public object ShortVideoVipOrderListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoVipOrderList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoVipOrderList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoVipOrderList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class VipOrdersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Read view built from the builder's current order list; edits go through the extension
      * functions below, not through this list.
      */
     public val vipOrders: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getVipOrdersList()
      )
    /**
     * @param value The vipOrders to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addVipOrders")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.add(value: com.sf.base.ShortPlay.ShortVideoVipOrder) {
      // Appends the order after any entries already in the builder.
      _builder.addVipOrders(value)
    }
    /**
     * @param value The vipOrders to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignVipOrders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoVipOrder) {
      add(value)
    }
    /**
     * @param values The vipOrders to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllVipOrders")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoVipOrder>) {
      // Appends in iteration order; for example, 2 existing orders plus an Iterable of 3 gives 5,
      // with the new ones at indices 2 to 4.
      _builder.addAllVipOrders(values)
    }
    /**
     * @param values The vipOrders to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllVipOrders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoVipOrder>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The vipOrders to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setVipOrders")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoVipOrder) {
      // Replaces an existing entry, so index must run from 0 to size minus 1; with 3 orders the
      // valid indices are 0, 1 and 2.
      _builder.setVipOrders(index, value)
    }  
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearVipOrders")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipOrder, VipOrdersProxy>.clear() {
      // Removes every order from the builder; on an empty list nothing changes.
      _builder.clearVipOrders()
    }
  }
}
