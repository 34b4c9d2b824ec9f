/*
 * Lets Kotlin code edit the repeated list field of Live2dList through a Dsl bound to one
 * Live2dList.Builder. The list property is a read-only view rebuilt from the builder on each
 * access. add, addAll, set, clear and the += operators write straight into that builder, so the
 * next read reflects each write.
 */
package com.sf.base

object Live2dListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Live2D.Live2dList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Live2D.Live2dList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Live2D.Live2dList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * The property is named list, so the builder accessor it reads is getListList. ListProxy ties
      * the extension functions below to this field alone.
      */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.add(value: com.sf.base.Live2D.Live2dItem) {
      // Kotlin's non-null parameter type keeps null items out. Duplicates are allowed, so adding
      // the same Live2dItem twice yields two entries.
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.plusAssign(value: com.sf.base.Live2D.Live2dItem) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dItem>) {
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dItem>) {
      // Delegates to addAll, so list += items appends every element of items after the current
      // last one.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Live2D.Live2dItem) {
      // With list [a, b], list[0] = c gives [c, b]. set only overwrites an existing slot and never
      // grows the list.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dItem, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
