/*
 * copy builds a new ShortVideoList from this message's builder after the block runs, leaving this
 * message as it was.
 */
@file:JvmName("ShortVideoListKtKt")

package com.sf.base

public inline fun com.sf.base.ShortPlay.ShortVideoList.copy(block: com.sf.base.ShortVideoListKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoList =
  com.sf.base.ShortVideoListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
