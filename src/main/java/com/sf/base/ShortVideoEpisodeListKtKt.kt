/*
 * copy applies the block to a builder of this ShortVideoEpisodeList, so copy { shortEpisodes += e
 * } returns a message with one more episode.
 */
@file:JvmName("ShortVideoEpisodeListKtKt")

package com.sf.base

public inline fun com.sf.base.ShortPlay.ShortVideoEpisodeList.copy(block: com.sf.base.ShortVideoEpisodeListKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoEpisodeList =
  com.sf.base.ShortVideoEpisodeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
