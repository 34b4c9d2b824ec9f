/*
 * Gives Kotlin code a DSL over a Tool.CarBrandList builder, mainly for its repeated brands field.
 * The Dsl is built around one builder by _create. The caller's block then edits brands through the
 * extension functions, and _build produces the message from that builder. No edit is buffered, so
 * after the block the builder already reflects every change, in call order.
 */
package com.sf.base

class CarBrandListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Tool.CarBrandList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.CarBrandList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from the wrapped builder once the caller's block has finished its edits.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.CarBrandList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class BrandsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Exposes brands as a DslList keyed by BrandsProxy, so extension calls on it resolve to the
      * brands functions in this class and not to those of another list field.
      */
     val brands: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.brandsList
      )
    /**
     * @param value The brands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBrands")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.add(value: com.sf.base.Tool.CarBrand) {
      // Adds one brand at the end of the list; with 3 existing brands it becomes index 3.
      _builder.addBrands(value)
    }
    /**
     * @param value The brands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignBrands")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.plusAssign(value: com.sf.base.Tool.CarBrand) {
      // Backs brands += x and simply forwards to add.
      add(value)
    }
    /**
     * @param values The brands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBrands")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.CarBrand>) {
      // Adds all values in iteration order; passing an empty collection changes nothing.
      _builder.addAllBrands(values)
    }
    /**
     * @param values The brands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllBrands")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.CarBrand>) {
      // Backs brands += listOf(a, b, c); starting from 0 brands this yields 3.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The brands to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBrands")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.CarBrand) {
      // Overwrites one slot without changing the count; the index has to be inside the current
      // list, so with 2 brands only 0 and 1 are valid.
      _builder.setBrands(index, value)
    }  
    /**
     * JvmName gives each extension its own JVM name, since erasure of the DslList type arguments
     * would otherwise produce clashing signatures.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBrands")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarBrand, BrandsProxy>.clear() {
      // Removes every brand, so a later add starts again at index 0.
      _builder.clearBrands()
    }
  
  }
}
