/*
 * copy returns a new ShortVideoHotRanking built from this one's builder after the block's edits;
 * this message stays unchanged.
 */
@file:JvmName("ShortVideoHotRankingKtKt")

package com.sf.base

public inline fun com.sf.base.ShortPlay.ShortVideoHotRanking.copy(block: com.sf.base.ShortVideoHotRankingKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoHotRanking =
  com.sf.base.ShortVideoHotRankingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
