/*
 * Gives a Kotlin DSL over a ShortPlay.ShortVideoVipProductList builder for editing its repeated
 * products field. The companion's _create wraps a builder, the caller edits through the products
 * list and its extension functions, and _build turns the builder into the message. Every add,
 * addAll, set and clear writes straight to the shared _builder. The DslList receiver is never read
 * by them; its ProductsProxy type only makes these functions apply to this field's list.
 */
package com.sf.base

public object ShortVideoVipProductListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoVipProductList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoVipProductList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoVipProductList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ProductsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Read view built from the builder's current product list; edits go through the extension
      * functions below, not through this list.
      */
     public val products: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getProductsList()
      )
    /**
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.add(value: com.sf.base.ShortPlay.ShortVideoVipProduct) {
      // Appends the product after any entries already in the builder.
      _builder.addProducts(value)
    }
    /**
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProducts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoVipProduct) {
      add(value)
    }
    /**
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoVipProduct>) {
      // Appends in iteration order; for example, 4 existing products plus an Iterable of 2 gives
      // 6, with the new ones at indices 4 and 5.
      _builder.addAllProducts(values)
    }
    /**
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProducts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoVipProduct>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The products to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProducts")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoVipProduct) {
      // Replaces an existing entry, so index must run from 0 to size minus 1; with 2 products the
      // valid indices are 0 and 1.
      _builder.setProducts(index, value)
    }  
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoVipProduct, ProductsProxy>.clear() {
      // Removes every product from the builder; on an empty list nothing changes.
      _builder.clearProducts()
    }
  }
}
