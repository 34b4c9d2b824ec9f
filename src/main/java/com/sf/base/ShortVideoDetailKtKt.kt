/*
 * copy edits a builder made from this ShortVideoDetail and returns the new message; the original
 * stays unchanged.
 */
@file:JvmName("ShortVideoDetailKtKt")

package com.sf.base

public inline fun com.sf.base.ShortPlay.ShortVideoDetail.copy(block: com.sf.base.ShortVideoDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoDetail =
  com.sf.base.ShortVideoDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
