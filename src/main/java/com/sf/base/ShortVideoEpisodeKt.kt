/*
 * Wraps a ShortVideoEpisode protobuf builder in a Kotlin DSL that has no field members, only
 * _create and _build, so copy in ShortVideoEpisodeKtKt returns a message with the original's field
 * values.
 */
package com.sf.base

public object ShortVideoEpisodeKt {
  /**
   * 短剧数据类
   * 短剧剧集
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.ShortPlay.ShortVideoEpisode.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.ShortPlay.ShortVideoEpisode.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.ShortPlay.ShortVideoEpisode = _builder.build()
  }
}
