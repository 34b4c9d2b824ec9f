/*
 * Gives Kotlin a builder-backed way to edit a MusicRhythmList, whose repeated list field holds
 * MusicRhythmItem messages. The copy extension passes a fresh builder to _create, runs the block
 * on that Dsl, then calls _build. Each operator on list forwards to one builder call, so _build
 * sees every edit the block made.
 */
package com.sf.base

public class MusicRhythmListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reads the builder as it stands when called, so edits made earlier in the block are part of
     * the result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each access wraps the builder's current item list in a new DslList. ListProxy keeps these
      * extensions from applying to any other field's DslList.
      */
     public val list: com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.add(value: com.sf.base.MusicRhythm.MusicRhythmItem) {
      // Appends one item at the end. @JvmName gives each extension its own JVM name, since the
      // erased DslList receivers would otherwise clash.
      _builder.addList(value)
    }
    /**
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.plusAssign(value: com.sf.base.MusicRhythm.MusicRhythmItem) {
      // list += item resolves here and forwards to add, so both spellings append through one
      // builder call.
      add(value)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MusicRhythm.MusicRhythmItem>) {
      // Appends every item in iteration order. For example, two items added to a list of size 3
      // end at indices 3 and 4.
      _builder.addAllList(values)
    }
    /**
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MusicRhythm.MusicRhythmItem>) {
      // Picked instead of the single-item overload when the right-hand side is an Iterable.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.set(index: kotlin.Int, value: com.sf.base.MusicRhythm.MusicRhythmItem) {
      // list[0] = item overwrites the first entry without changing the list length.
      _builder.setList(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmItem, ListProxy>.clear() {
      // After this, a new read of list returns an empty view.
      _builder.clearList()
    }
  }
}
