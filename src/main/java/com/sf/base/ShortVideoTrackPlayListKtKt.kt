/*
 * Copies a ShortVideoTrackPlayList by running the block on a Dsl over its builder, then building
 * the result.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoTrackPlayList.copy(block: com.sf.base.ShortVideoTrackPlayListKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoTrackPlayList =
  com.sf.base.ShortVideoTrackPlayListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
