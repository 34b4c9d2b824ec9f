/*
 * Supplies the Kotlin DSL for Live2dOrderList, whose shown field is a repeated list of Live2dOrder
 * values held in one builder. Callers read list as a view and change it only through the extension
 * functions here, each forwarding to the matching builder method. _build then freezes the result
 * into a Live2dOrderList.
 */
package com.sf.base

object Live2dOrderListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Live2D.Live2dOrderList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Live2D.Live2dOrderList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the builder's state at that moment, so writes made after a _build are
     * absent from the message it returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Live2D.Live2dOrderList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same name as the Live2dList field, but with a different element type and a separate
      * ListProxy, so these extensions only match this Dsl's list.
      */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.add(value: com.sf.base.Live2D.Live2dOrder) {
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.plusAssign(value: com.sf.base.Live2D.Live2dOrder) {
      // Single-element form: list += order appends exactly one entry, growing a size-2 list to
      // size 3.
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dOrder>) {
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dOrder>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Live2D.Live2dOrder) {
      // Overwrites in place without changing size: [o1, o2, o3] with list[2] = o4 becomes [o1, o2,
      // o4].
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dOrder, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
