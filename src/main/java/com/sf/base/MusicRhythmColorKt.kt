/*
 * Wraps a MusicRhythmColor builder in a Kotlin DSL whose field operations edit only the repeated
 * items list. A Dsl comes only from _create around a builder. The block mutates items through
 * member extensions, and _build finally reads the builder into a message. The copy function in the
 * companion file performs these steps in sequence, and the builder is the one piece of state every
 * member shares.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MusicRhythmColorKt {
  /**
   * The private constructor restricts creation to _create, and the DSL marker blocks implicit
   * calls to an outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmColor.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmColor.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmColor = _builder.build()

     val items: com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>
      /**
       * Builds a new DslList over the builder's items on every read. The ItemsProxy tag restricts
       * the extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.add(value: com.sf.base.MusicRhythm.MusicRhythmColorItem) {
      // The JvmName annotations separate these extensions at the JVM level, where erased DslList
      // signatures would otherwise collide.
      _builder.addItems(value)
    }
    /**
     * @param value The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.plusAssign(value: com.sf.base.MusicRhythm.MusicRhythmColorItem) {
      // items += i appends one element, so [p] becomes [p, i].
      add(value)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.addAll(values: Iterable<com.sf.base.MusicRhythm.MusicRhythmColorItem>) {
      _builder.addAllItems(values)
    }
    /**
     * @param values The items to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.plusAssign(values: Iterable<com.sf.base.MusicRhythm.MusicRhythmColorItem>) {
      // Appends all given items in iteration order; an empty iterable changes nothing.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The items to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setItems")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.set(index: kotlin.Int, value: com.sf.base.MusicRhythm.MusicRhythmColorItem) {
      // Overwrites the element at index without changing the count.
      _builder.setItems(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearItems")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColorItem, ItemsProxy>.clear() {
      _builder.clearItems()
    }
    /**
     * Type tag only, pairing this field's DslList with its extensions.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
