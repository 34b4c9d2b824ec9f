/*
 * Edits a Tool.GlobalSwitchConfigList through a block: copy turns the message into a builder,
 * wraps it in Dsl, runs the block, and builds the result. The items property wraps the builder's
 * current entries. Each extension on it (add, +=, addAll, set, clear) acts on that builder, so
 * edits made in the block appear in the returned message in the order they ran.
 */
package com.sf.base

public object GlobalSwitchConfigListKt {
  /**
   * ProtoDslMarker stops calls in nested Dsl blocks from silently reaching an outer Dsl's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.GlobalSwitchConfigList.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.GlobalSwitchConfigList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.GlobalSwitchConfigList = _builder.build()

    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.add(value: com.sf.base.Tool.GlobalSwitchConfig) {
      // Appends one config at the end of items in the builder.
      _builder.addItems(value)
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("plusAssignItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.plusAssign(value: com.sf.base.Tool.GlobalSwitchConfig) {
      add(value)
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.GlobalSwitchConfig>) {
      // Appends all values in order; for items [x] and values [y, z], the result is [x, y, z].
      _builder.addAllItems(values)
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("plusAssignAllItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.GlobalSwitchConfig>) {
      addAll(values)
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.GlobalSwitchConfig) {
      // Overwrites one position in place; with items [x, y], set(1, z) yields [x, z] and the size
      // stays 2.
      _builder.setItems(index, value)
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>.clear() {
      // After clear, items stays empty until add or addAll runs again.
      _builder.clearItems()
    }
    /**
     * `repeated GlobalSwitchConfig items`
     */
    public val items: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.GlobalSwitchConfig, ItemsProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )

    /**
     * A type marker only, which ties these extensions to items and to no other list.
     */
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
public inline fun com.sf.base.Tool.GlobalSwitchConfigList.copy(block: com.sf.base.GlobalSwitchConfigListKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.GlobalSwitchConfigList =
  com.sf.base.GlobalSwitchConfigListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
