/*
 * Gives TopicList a Kotlin DSL for its repeated list field, used by copy. copy turns the message
 * into a builder, runs the caller's block, and builds a new message. In the block, list reads
 * through a DslList wrapper over the builder's list. The add, addAll, +=, set and clear extensions
 * on that wrapper call the builder directly, so each change applies immediately and in order, and
 * the source message is never touched.
 */
package com.sf.base

object TopicListKt {
  /**
   * The private constructor leaves _create as the only way to get a Dsl. ProtoDslMarker keeps
   * outer DSL receivers from leaking into nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.TopicList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.TopicList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.TopicList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * A fresh wrapper is made on every read. ListProxy marks the type so that only the extensions
      * below apply to it.
      */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.add(value: com.sf.base.Theme.Topic) {
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.plusAssign(value: com.sf.base.Theme.Topic) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.Topic>) {
      // Appends every element of values after the existing ones, keeping iteration order.
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.Topic>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.Topic) {
      // Replaces the element at an existing index only. Appending needs add or +=.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.Topic, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
inline fun com.sf.base.Theme.TopicList.copy(block: com.sf.base.TopicListKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.TopicList =
  com.sf.base.TopicListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
