/*
 * Builds and edits MiniWallpaperHomeSectionsResponse messages through a Kotlin DSL centred on its
 * repeated sections field. The copy extension makes a builder from an existing message, hands it
 * to _create, runs the caller's block on the resulting Dsl, and ends with _build. The sections
 * getter and the add, addAll, set and clear extensions all go through the same private builder, so
 * changes made in the block build up in call order before the single build at the end.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniWallpaperHomeSectionsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSectionsResponse.Builder
  ) {
    /**
     * Only _create can make a Dsl. PublishedApi lets the inline copy function reach this internal
     * member from caller code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSectionsResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called by copy after the block has finished, so every edit made in the block is included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSectionsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SectionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's present sections list. Because the list is typed with
      * SectionsProxy, only the extensions in this class apply to it.
      */
     public val sections: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getSections")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSectionsList()
      )
    /**
     * @param value The sections to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSections")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection) {
      // Appends one section at the end; order of calls is kept.
      _builder.addSections(value)
    }
    /**
     * @param value The sections to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSections")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection) {
      add(value)
    }
    /**
     * @param values The sections to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSections")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection>) {
      // Appends the given sections in iteration order after any already present. For example, [s1]
      // followed by addAll(listOf(s2, s3)) gives [s1, s2, s3], and an empty iterable leaves the
      // list unchanged.
      _builder.addAllSections(values)
    }
    /**
     * @param values The sections to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSections")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection>) {
      // Makes sections += listOf(...) mean addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sections to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSections")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection) {
      // Replaces an existing entry, so the index must be between 0 and size minus 1. With two
      // sections, set(1, s) replaces the second one and set(2, s) is out of range.
      _builder.setSections(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSections")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSection, SectionsProxy>.clear() {
      // Removes every section from the builder.
      _builder.clearSections()
    }

  }
}
/**
 * Works on a builder from toBuilder(), so the receiver is never modified, and the result is a
 * separate message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSectionsResponse.copy(block: com.sf.base.MiniWallpaperHomeSectionsResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperHomeSectionsResponse =
  com.sf.base.MiniWallpaperHomeSectionsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
