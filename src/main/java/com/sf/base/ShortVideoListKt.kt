package com.sf.base

import com.google.protobuf.kotlin.DslList

/**
 * DSL over a ShortPlay.ShortVideoList builder; each call changes that builder directly.
 */
public object ShortVideoListKt {
  /**
   * <pre>
   *短剧列表类
   * 列表数据
   * </pre>
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message as the builder stands now; later edits do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoList = _builder.build()

    /**
     * Read view of shortVideos; edit it via add, addAll, set, += and clear below.
     */
    public val shortVideos: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShortVideosList()
      )
    /**
     * <pre>
     *短剧列表
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addShortVideos")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.add(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      _builder.addShortVideos(value)
    }
    /**
     * <pre>
     *短剧列表
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Same as add, so list += video appends one entry.
      add(value)
    }
    /**
     * <pre>
     *短剧列表
     * </pre>
     *
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllShortVideos")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoBasicInfo>) {
      _builder.addAllShortVideos(values)
    }
    /**
     * <pre>
     *短剧列表
     * </pre>
     *
     * @param values The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoBasicInfo>) {
        addAll(values)
    }
    /**
     * <pre>
     *短剧列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The shortVideos to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setShortVideos")
    public operator fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      _builder.setShortVideos(index, value)
    }
    /**
     * <pre>
     *短剧列表
     * </pre>
     */
     @JvmName("clearShortVideos")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.clear() {
      // Removes all shortVideos entries; other fields are untouched.
      _builder.clearShortVideos()
    }


    public class ShortVideosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
