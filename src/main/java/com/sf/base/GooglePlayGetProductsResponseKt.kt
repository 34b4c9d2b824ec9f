/*
 * Lets Kotlin code derive a changed GooglePlayGetProductsResponse from an existing one. copy turns
 * the message into a builder, wraps it in Dsl, runs the caller's block against that Dsl, and
 * builds a new message, so the original is left as it was. Inside the block, the products property
 * reads the builder's current list. The list extension functions write straight into the same
 * builder, so a later read of products sees edits made earlier in the block.
 */
package com.sf.base

public class GooglePlayGetProductsResponseKt {
  /**
   * Every member of this class reads or mutates this one builder; the private constructor means
   * instances come only from _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val builder: GooglePlay.GooglePlayGetProductsResponse.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline copy can call this internal factory from the caller's code;
       * JvmSynthetic keeps it out of reach of Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: GooglePlay.GooglePlayGetProductsResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Ends the edit: the message built here carries whatever the block changed on the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): GooglePlay.GooglePlayGetProductsResponse = builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ProductsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's products list in a fresh DslList; the ProductsProxy type
      * argument ties the extension functions below to this field only.
      */
     public val products: com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>
      @kotlin.jvm.JvmSynthetic
      get() {
        return     com.google.protobuf.kotlin.DslList(
          builder.productsList
        )
      }
    /**
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProducts")
    public fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.add(value: GooglePlay.GooglePlayProduct) {
      // The receiver list serves only to select this overload; the element goes onto the builder,
      // so products [a, b] becomes [a, b, value].
      builder.addProducts(value)
    }
    /**
     * @param value The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProducts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.plusAssign(value: GooglePlay.GooglePlayProduct) {
      add(value)
    }
    /**
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProducts")
    public fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.addAll(values: Iterable<GooglePlay.GooglePlayProduct>) {
      // Appends in the iteration order of values; an empty iterable leaves the list as it was.
      builder.addAllProducts(values)
    }
    /**
     * @param values The products to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProducts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.plusAssign(values: Iterable<GooglePlay.GooglePlayProduct>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The products to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProducts")
    public operator fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.set(index: kotlin.Int, value: GooglePlay.GooglePlayProduct) {
      // Replaces in place without changing the size: [a, b, c] with index 1 becomes [a, value, c];
      // the index must already exist in the builder's list.
      builder.setProducts(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProducts")
    public fun com.google.protobuf.kotlin.DslList<GooglePlay.GooglePlayProduct, ProductsProxy>.clear() {
      // Empties the field on the builder, so the built message has no products unless some are
      // added after this call.
      builder.clearProducts()
    }
  }
}
/**
 * Being inline, this copies block and the calls to _create and _build into each call site, which
 * is why those two carry published access.
 */
@kotlin.jvm.JvmSynthetic
public inline fun GooglePlay.GooglePlayGetProductsResponse.copy(block: com.sf.base.GooglePlayGetProductsResponseKt.Dsl.() -> kotlin.Unit): GooglePlay.GooglePlayGetProductsResponse =
  com.sf.base.GooglePlayGetProductsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
