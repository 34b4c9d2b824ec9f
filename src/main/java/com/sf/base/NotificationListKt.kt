package com.sf.base

/**
 * Returns an edited copy. The edits go to a builder from toBuilder(), never to this list.
 */
public inline fun Tool.NotificationList.copy(block: com.sf.base.NotificationListKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.NotificationList =
  com.sf.base.NotificationListKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NotificationListKt {
  // Holds one builder per copy block. ProtoDslMarker stops nested DSL blocks from implicitly
  // reaching this receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Tool.NotificationList.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi so the inline copy can call it. JvmSynthetic keeps it out of
       * Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Tool.NotificationList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Tool.NotificationList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * The repeated `items` field.
     */
     public val items: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>
      /**
       * Wraps the builder's current list anew on each read. The ItemsProxy-typed extensions below
       * route edits to this field only.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * The repeated `items` field.
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.add(value: com.sf.base.Tool.Notification) {
      // The distinct JvmName avoids a JVM signature clash with other fields' DslList extensions,
      // whose type arguments are erased.
      _builder.addItems(value)
    }
    /**
     * The repeated `items` field.
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.plusAssign(value: com.sf.base.Tool.Notification) {
      add(value)
    }
    /**
     * The repeated `items` field.
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.Notification>) {
      // Appends values in iteration order. An empty iterable changes nothing.
      _builder.addAllItems(values)
    }
    /**
     * The repeated `items` field.
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.Notification>) {
      addAll(values)
    }
    /**
     * The repeated `items` field.
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.Notification) {
      // The index must lie in 0 until the current size. The call replaces an element rather than
      // inserting one.
      _builder.setItems(index, value)
    }
    /**
     * The repeated `items` field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.Notification, ItemsProxy>.clear() {
      // Removes every item but leaves the builder's other fields untouched.
      _builder.clearItems()
    }
  }
}
