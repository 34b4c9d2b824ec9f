package com.sf.base

public object ShortVideoTrackPlayListKt {
  /**
   * Wraps one builder so a block can edit its fields; the private constructor makes _create the
   * only way in.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoTrackPlayList.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline copy function, inlined into callers, reach this internal
       * factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoTrackPlayList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's state at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoTrackPlayList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ShortVideosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     */
     public val shortVideos: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>
      /**
       * A fresh read view of the builder's list on each access; edits go through the extensions
       * below, which write to _builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShortVideosList()
      )
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShortVideos")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.add(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Appends at the end and keeps duplicates, so adding one item twice gives two entries.
      _builder.addShortVideos(value)
    }
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Same as add, so `shortVideos += v` on a 2-entry list leaves 3.
      add(value)
    }
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     *
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShortVideos")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoBasicInfo>) {
      // Appends in the iteration order of values; an empty iterable changes nothing.
      _builder.addAllShortVideos(values)
    }
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     *
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoBasicInfo>) {
      addAll(values)
    }
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     *
     * @param value The shortVideos to set.
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShortVideos")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Replaces an existing entry; index must be in 0 until size, so index 2 on a 2-entry list
      // throws IndexOutOfBoundsException.
      _builder.setShortVideos(index, value)
    }  
    /**
     * <pre>
     *短剧基本信息列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShortVideos")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.clear() {
      // Removes every entry; a later build has an empty list.
      _builder.clearShortVideos()
    }
  }
}
