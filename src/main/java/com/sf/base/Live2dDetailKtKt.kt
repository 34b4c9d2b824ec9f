/*
 * Copy-with-edits for Live2dDetail: toBuilder, run block, build a new message.
 */
package com.sf.base

inline fun com.sf.base.Live2D.Live2dDetail.copy(block: com.sf.base.Live2dDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.Live2D.Live2dDetail =
  com.sf.base.Live2dDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
