package com.sf.base

/**
 * ```
 *
 * VIP商品数据列表
 * ```
 */
public object VipProductListKt {
  /**
   * Holds one VipProductList builder; additions and removals in the block apply to it in call
   * order, and _build reads the result.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.VipProductList.Builder
  ) {
    public companion object {
      /**
       * Published so that the inline copy can reach this internal factory after inlining; Java
       * cannot see it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.VipProductList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.VipProductList = _builder.build()

    /**
     * ```
     * VIP 产品列表
     * ```
     */
     public val products: com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>
      /**
       * Each read wraps the builder's list anew, so edit products through the extensions below
       * rather than through the list itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getProductsList()
      )
    /**
     * ```
     * VIP 产品列表
     * ```
     *
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.add(value: com.sf.base.User.VipProduct) {
      // ProductsProxy ties these extensions to this field, and their JVM names differ so no other
      // field's add or clear can collide.
      _builder.addProducts(value)
    }
    /**
     * ```
     * VIP 产品列表
     * ```
     *
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProducts")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.plusAssign(value: com.sf.base.User.VipProduct) {
      add(value)
    }
    /**
     * ```
     * VIP 产品列表
     * ```
     *
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.User.VipProduct>) {
      _builder.addAllProducts(values)
    }
    /**
     * ```
     * VIP 产品列表
     * ```
     *
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProducts")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.User.VipProduct>) {
      addAll(values)
    }
    /**
     * ```
     * VIP 产品列表
     * ```
     *
     * @param index The index to set the value at.
     * @param value The products to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProducts")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.set(index: kotlin.Int, value: com.sf.base.User.VipProduct) {
      // The index must already be within the list; for example, with two products only 0 and 1 are
      // valid.
      _builder.setProducts(index, value)
    }
    /**
     * ```
     * VIP 产品列表
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProducts")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.VipProduct, ProductsProxy>.clear() {
      // Removes all products but leaves every other builder field as it was.
      _builder.clearProducts()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class ProductsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
