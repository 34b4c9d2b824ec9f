/*
 * Gives Kotlin code a builder-backed DSL for editing a Tool.CarBrand and its repeated items field.
 * The Dsl owns one CarBrand builder: _create wraps it, the caller's block changes it through the
 * items extension functions, and _build turns it into a message. Each edit goes straight to that
 * builder, so edits take effect in the order they are called.
 */
package com.sf.base

class CarBrandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Tool.CarBrand.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.CarBrand.Builder): Dsl = Dsl(builder)
    }

    /**
     * Ends the edit by calling build on the wrapped builder, so the result holds every change made
     * before this call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.CarBrand = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Wraps the builder's items list in a DslList tagged with ItemsProxy, so only the extension
      * functions below, which all write to the builder, match this field.
      */
     val items: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.itemsList
      )
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.add(value: com.sf.base.Tool.BrandItem) {
      // Appends one element at the end; with 2 existing items the new one lands at index 2.
      _builder.addItems(value)
    }
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.plusAssign(value: com.sf.base.Tool.BrandItem) {
      // Makes items += x work; it only delegates to add, so both forms behave the same.
      add(value)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.BrandItem>) {
      // Appends the values in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllItems(values)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.BrandItem>) {
      // Makes items += listOf(a, b) work; with 1 existing item the list grows to 3.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.BrandItem) {
      // Replaces the element at index and keeps the size the same; the index must lie inside the
      // current list, for example 0 or 1 when there are two items.
      _builder.setItems(index, value)
    }  
    /**
     * The JvmName annotations keep JVM signatures distinct, because the DslList type arguments are
     * erased and the same-named extensions would otherwise clash.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.BrandItem, ItemsProxy>.clear() {
      // Empties the items field, so the next add lands at index 0.
      _builder.clearItems()
    }
  
  }
}
