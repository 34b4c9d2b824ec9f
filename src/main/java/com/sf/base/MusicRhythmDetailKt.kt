/*
 * Gives Kotlin a builder-backed way to edit a MusicRhythmDetail, mainly its repeated colors field.
 * The copy extension passes a fresh builder to _create, runs the caller's block on that Dsl, then
 * calls _build. Every colors operator below writes to that same builder, so _build sees all of the
 * block's edits.
 */
package com.sf.base

public class MusicRhythmDetailKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MusicRhythm.MusicRhythmDetail.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MusicRhythm.MusicRhythmDetail.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's state at the moment of the call, so edits the block made before
     * this point are included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MusicRhythm.MusicRhythmDetail = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ColorsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's current colors list in a new DslList. The ColorsProxy type
      * argument ties the extensions below to this field only.
      */
     public val colors: com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getColorsList()
      )
    /**
     * @param value The colors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addColors")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.add(value: com.sf.base.MusicRhythm.MusicRhythmColor) {
      // Appends at the end. The distinct @JvmName keeps the JVM signatures of these extensions
      // apart, because DslList type arguments are erased.
      _builder.addColors(value)
    }
    /**
     * @param value The colors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignColors")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.plusAssign(value: com.sf.base.MusicRhythm.MusicRhythmColor) {
      // colors += c resolves here and delegates to add, so both forms append through one builder
      // call.
      add(value)
    }
    /**
     * @param values The colors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllColors")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MusicRhythm.MusicRhythmColor>) {
      _builder.addAllColors(values)
    }
    /**
     * @param values The colors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllColors")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MusicRhythm.MusicRhythmColor>) {
      // Chosen over the single-value overload when the right side is an Iterable. For example,
      // colors += listOf(a, b) appends a, then b.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The colors to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setColors")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.set(index: kotlin.Int, value: com.sf.base.MusicRhythm.MusicRhythmColor) {
      // colors[1] = c replaces the second color in place, and the list length stays the same.
      _builder.setColors(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearColors")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MusicRhythm.MusicRhythmColor, ColorsProxy>.clear() {
      // After this, a fresh read of colors has size 0.
      _builder.clearColors()
    }
  }
}
