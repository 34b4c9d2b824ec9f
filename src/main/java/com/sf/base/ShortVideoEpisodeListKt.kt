/*
 * Kotlin builder DSL for the ShortVideoEpisodeList protobuf message and its repeated shortEpisodes
 * field. One Dsl holds one ShortVideoEpisodeList.Builder from _create. The copy function in
 * ShortVideoEpisodeListKtKt runs the caller's block on it and finishes with _build. shortEpisodes
 * reads as a read-only DslList, while add, addAll, +=, set and clear write straight to the
 * builder, so the built list keeps the order of those calls.
 */
package com.sf.base

import com.google.protobuf.kotlin.DslList

public object ShortVideoEpisodeListKt {
  /**
   * 短剧剧集列表类
   *
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoEpisodeList.Builder
  ) {
    /**
     * This is the only entry point, as the constructor is private. It is published so the inline
     * copy can reach it once inlined.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoEpisodeList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoEpisodeList = _builder.build()

    /**
     * Each access makes a fresh read-only wrapper, so after two adds its size reports two more
     * than before.
     */
    public val shortEpisodes: com.google.protobuf.kotlin.DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShortEpisodesList()
      )
    /**
     * <pre>
     *短剧剧集
     * </pre>
     *
     * @param value The shortEpisodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addShortEpisodes")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.add(value: com.sf.base.ShortPlay.ShortVideoEpisode) {
      _builder.addShortEpisodes(value)
    }
    /**
     * <pre>
     *短剧剧集
     * </pre>
     *
     * @param value The shortEpisodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignShortEpisodes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.plusAssign(value: com.sf.base.ShortPlay.ShortVideoEpisode) {
      add(value)
    }
    /**
     * <pre>
     *短剧剧集
     * </pre>
     *
     * @param values The shortEpisodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllShortEpisodes")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoEpisode>) {
      _builder.addAllShortEpisodes(values)
    }
    /**
     * <pre>
     *短剧剧集
     * </pre>
     *
     * @param values The shortEpisodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllShortEpisodes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.ShortPlay.ShortVideoEpisode>) {
        // Appends in the Iterable's order; an empty Iterable leaves the field unchanged.
        addAll(values)
    }
    /**
     * <pre>
     *短剧剧集
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The shortEpisodes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setShortEpisodes")
    public operator fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.set(index: kotlin.Int, value: com.sf.base.ShortPlay.ShortVideoEpisode) {
      // Overwrites the episode at index without changing the count; the index must be within the
      // current size.
      _builder.setShortEpisodes(index, value)
    }
    /**
     * <pre>
     *短剧剧集
     * </pre>
     */
     @JvmName("clearShortEpisodes")
    public fun DslList<com.sf.base.ShortPlay.ShortVideoEpisode, ShortEpisodesProxy>.clear() {
      // Empties the field, so the next add becomes index 0.
      _builder.clearShortEpisodes()
    }


    /**
     * A type tag only, never created; it keeps these extension functions bound to shortEpisodes
     * lists.
     */
    public class ShortEpisodesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
