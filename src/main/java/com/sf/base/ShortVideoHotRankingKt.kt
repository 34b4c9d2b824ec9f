/*
 * Kotlin builder DSL for the ShortVideoHotRanking protobuf message, whose repeated shortVideos
 * field holds ShortVideoBasicInfo entries. The copy function in ShortVideoHotRankingKtKt makes the
 * Dsl with _create around a builder, runs its block and ends with _build. The shortVideos getter
 * gives a read-only DslList, and the extension functions on it forward every edit to the builder.
 */
package com.sf.base

import com.google.protobuf.kotlin.DslList

public object ShortVideoHotRankingKt {
  /**
   * 短剧热榜类
   * 热榜数据
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoHotRanking.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoHotRanking.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message; later edits to the builder do not reach a message already
     * built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoHotRanking = _builder.build()

    /**
     * Rewrapped on every read, so it shows the builder's list as it is at that moment.
     */
    public val shortVideos: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShortVideosList()
      )
    /**
     * <pre>
     *短剧热榜
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addShortVideos")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.add(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Appends at the end: after adding a and then b, index 0 is a and index 1 is b.
      _builder.addShortVideos(value)
    }
    /**
     * <pre>
     *短剧热榜
     * </pre>
     *
     * @param value The shortVideos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignShortVideos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Operator form, so shortVideos += info is the same as add(info).
      add(value)
    }
    /**
     * <pre>
     *短剧热榜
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
     *短剧热榜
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
     *短剧热榜
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The shortVideos to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setShortVideos")
    public operator fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoBasicInfo) {
      // Replaces in place: a ranking of three keeps three entries, and the index must be 0 to 2.
      _builder.setShortVideos(index, value)
    }
    /**
     * <pre>
     *短剧热榜
     * </pre>
     */
     @JvmName("clearShortVideos")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoBasicInfo, ShortVideosProxy>.clear() {
      _builder.clearShortVideos()
    }


    /**
     * Nested in this Dsl, so it is a different type from ShortVideoListKt's ShortVideosProxy, and
     * these extension functions do not apply to that list.
     */
    public class ShortVideosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
