/*
 * Lets Kotlin code build or edit an AppActivityList, whose repeated list field holds
 * AppActivityItem messages. copy copies the receiver into a builder, wraps it in a Dsl and runs
 * the block on it. _build then turns the edited builder into a new message. The list property is a
 * read view rebuilt from the builder on each access, and every change is made by an extension
 * function on that view that calls the matching builder method.
 */
package com.sf.base.sfgj

/**
 * Kotlin DSL builder for [Sfgj.AppActivityList].
 */
public object AppActivityListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.sfgj.Sfgj.AppActivityList.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl. PublishedApi lets the
     * public inline copy function call this internal method.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.sfgj.Sfgj.AppActivityList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.sfgj.Sfgj.AppActivityList = _builder.build()

    /**
     * 列表内容
     */
     public val list: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.add(value: com.sf.base.sfgj.Sfgj.AppActivityItem) {
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.AppActivityItem) {
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppActivityItem>) {
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppActivityItem>) {
      // list += items picks this overload for any Iterable, and list += item picks the
      // single-element one. Both end in the builder's add methods, keeping the iteration order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.AppActivityItem) {
      // Replaces in place without shifting: with items [a, b], set(0, c) gives [c, b]. An index
      // equal to the size is out of range rather than an append.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityItem, ListProxy>.clear() {
      // Empties only this field, so a message built afterwards has an empty list.
      _builder.clearList()
    }

      /**
       * Never instantiated; it exists only as a type argument that binds these extensions to the
       * list field.
       */
      public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.sfgj.Sfgj.AppActivityList.copy(block: com.sf.base.sfgj.AppActivityListKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppActivityList =
  com.sf.base.sfgj.AppActivityListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
