/*
 * Lets Kotlin code edit a ShortVideoSubscribeList builder, as the copy function does. _create
 * wraps a builder, the repeated shortVideos field is read through a DslList and changed through
 * extension functions that write straight to that builder, and _build then produces the message.
 */
package com.sf.base

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

public object ShortVideoSubscribeListKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: ShortPlay.ShortVideoSubscribeList.Builder
  ) {
    public companion object {
      @JvmName("_create")
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoSubscribeList.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi
    internal fun _build(): ShortPlay.ShortVideoSubscribeList = builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class ShortVideosProxy private constructor() : DslProxy()
     /**
      * Each read wraps the builder's list as it is now; edits go through add, addAll, set, clear
      * and the += operators, all of which write to the builder.
      */
     public val shortVideos: DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>
      @JvmSynthetic
      get() = DslList(
        builder.getShortVideosList()
      )
    /**
     * @param value The shortVideos to add.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("addShortVideos")
    public fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.add(value: ShortPlay.ShortVideoBasicInfo) {
      builder.addShortVideos(value)
    }
    /**
     * @param values The shortVideos to add.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("addAllShortVideos")
    public fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.addAll(values: Iterable<ShortPlay.ShortVideoBasicInfo>) {
      builder.addAllShortVideos(values)
    }
    /**
     * @param value The shortVideos to assign.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(value: ShortPlay.ShortVideoBasicInfo) {
      // Enables shortVideos += item inside a block; for a message holding two entries, copy {
      // shortVideos += v } yields three.
      add(value)
    }
    /**
     * @param values The shortVideos to assign.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(values: Iterable<ShortPlay.ShortVideoBasicInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The shortVideos to set.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("setShortVideos")
    public operator fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.set(index: Int, value: ShortPlay.ShortVideoBasicInfo) {
      // Replaces the entry at index, which must already exist in the builder's list; it never
      // appends.
      builder.setShortVideos(index, value)
    }
    @JvmSynthetic
    @kotlin.jvm.JvmName("clearShortVideos")
    public fun DslList<ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.clear() {
      // Empties the field on this builder; steps run in block order, so an add after clear leaves
      // one entry.
      builder.clearShortVideos()
    }
  }
}
