/*
 * Builds and edits MiniWallpaper messages through a Kotlin DSL whose field operations cover the
 * repeated topics list. The copy extension converts the message to a builder, wraps it with
 * _create, applies the caller's block, and returns the output of _build. The topics getter and the
 * add, plusAssign, set and clear extensions all share the one private builder, so they see each
 * other's changes in the order they are called.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniWallpaperKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper.Builder
  ) {
    /**
     * A private constructor leaves _create as the only entry point. It is PublishedApi so the
     * inline copy function can use it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaper = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TopicsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * The TopicsProxy type argument keeps these extensions from applying to DslLists of other
      * fields.
      */
     public val topics: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getTopics")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopicsList()
      )
    /**
     * @param value The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addTopics")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniTopic) {
      // Adds one topic after the existing ones; duplicates stay.
      _builder.addTopics(value)
    }
    /**
     * @param value The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniTopic) {
      // For example, topics += t on [t1] gives [t1, t].
      add(value)
    }
    /**
     * @param values The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllTopics")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniTopic>) {
      // Appends every topic in iteration order.
      _builder.addAllTopics(values)
    }
    /**
     * @param values The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniTopic>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The topics to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setTopics")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniTopic) {
      // Only replaces an existing topic, so index must be below the current size; with one topic
      // only set(0, t) is in range.
      _builder.setTopics(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearTopics")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniTopic, TopicsProxy>.clear() {
      // Empties topics; a following add starts again at index 0.
      _builder.clearTopics()
    }
  }
}
/**
 * The receiver is left untouched and a freshly built MiniWallpaper is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaper.copy(block: com.sf.base.MiniWallpaperKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaper =
  com.sf.base.MiniWallpaperKt.Dsl._create(this.toBuilder()).apply { block() }._build()
