/*
 * copy rebuilds this ShortVideoEpisode through its builder after running the block; the original
 * message is not modified.
 */
@file:JvmName("ShortVideoEpisodeKtKt")

package com.sf.base

public inline fun com.sf.base.ShortPlay.ShortVideoEpisode.copy(block: com.sf.base.ShortVideoEpisodeKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoEpisode =
  com.sf.base.ShortVideoEpisodeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
