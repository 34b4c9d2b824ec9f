/*
 * Builds and edits ShortPlay.ShortVideoCategoryWithShortVideos messages through a DSL over their
 * repeated shortVideos field of ShortVideoBasicInfo entries. One Dsl wraps one builder: _create
 * attaches it, the block reads shortVideos as a fresh read-only view and changes it only through
 * the extension functions, and _build returns the result. copy in
 * ShortVideoCategoryWithShortVideosKt.kt starts from toBuilder(), so the message it is called on
 * keeps its videos. Entries can be edited beforehand with ShortVideoBasicInfo's own copy.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoCategoryWithShortVideosKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoCategoryWithShortVideos.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoCategoryWithShortVideos.Builder): Dsl = Dsl(builder)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoCategoryWithShortVideos = _builder.build()

     /**
      * Each read wraps the builder's current list, so after shortVideos += listOf(v1, v2) on an
      * empty builder it shows two elements in that order.
      */
     public val shortVideos: com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShortVideosList()
      )
    /**
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShortVideos")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.add(value: ShortPlay.ShortVideoBasicInfo) {
      _builder.addShortVideos(value)
    }
    /**
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(value: ShortPlay.ShortVideoBasicInfo) {
      add(value)
    }
    /**
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShortVideos")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.addAll(values: kotlin.collections.Iterable<ShortPlay.ShortVideoBasicInfo>) {
      // Appends every element in iteration order after the existing ones; an empty Iterable leaves
      // the list unchanged.
      _builder.addAllShortVideos(values)
    }
    /**
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(values: kotlin.collections.Iterable<ShortPlay.ShortVideoBasicInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The shortVideos to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShortVideos")
    public operator fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.set(index: kotlin.Int, value: ShortPlay.ShortVideoBasicInfo) {
      // Only overwrites: the index has to be below the current size, otherwise
      // IndexOutOfBoundsException is thrown.
      _builder.setShortVideos(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShortVideos")
    public fun com.google.protobuf.kotlin.DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.clear() {
      // Drops every video; clearing a list that is already empty changes nothing.
      _builder.clearShortVideos()
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ShortVideosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
