package com.sf.base

/**
 * Builder DSL for Theme.ThemeGoodsList. Its only member is the repeated list, and every change is
 * forwarded to the wrapped builder.
 */
public object ThemeGoodsListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemeGoodsList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeGoodsList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeGoodsList = _builder.build()

    /**
     * <pre>
     *商品详情列表
     * </pre>
     */
     public val list: com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>
      /**
       * Each read wraps the builder's current entries, and ListProxy ties the extensions below to
       * this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     *商品详情列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.add(value: Theme.ThemeGoods) {
      _builder.addList(value)
    }
    /**
     * Adds [value] to the list, same as [add].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.plusAssign(value: Theme.ThemeGoods) {
      add(value)
    }
    /**
     * <pre>
     *商品详情列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.addAll(values: kotlin.collections.Iterable<Theme.ThemeGoods>) {
      // Values are appended after the existing entries in iteration order. An empty Iterable
      // leaves the list unchanged.
      _builder.addAllList(values)
    }
    /**
     * Adds all [values] to the list, same as [addAll].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.ThemeGoods>) {
      addAll(values)
    }
    /**
     * <pre>
     *商品详情列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.set(index: kotlin.Int, value: Theme.ThemeGoods) {
      // index must lie in 0 until the current size, because set replaces an entry and never
      // appends.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     *商品详情列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Theme.ThemeGoods, ListProxy>.clear() {
      _builder.clearList()
    }

  }
}
/**
 * The receiver is left untouched. For example, copy { list += g } on a message with 2 entries
 * returns one with 3, with g last.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemeGoodsList.copy(block: ThemeGoodsListKt.Dsl.() -> kotlin.Unit): Theme.ThemeGoodsList =
  ThemeGoodsListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
