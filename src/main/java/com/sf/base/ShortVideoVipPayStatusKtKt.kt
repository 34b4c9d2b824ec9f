/*
 * Returns an edited copy of this pay status; toBuilder keeps the changes away from the receiver.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.ShortPlay.ShortVideoVipPayStatus.copy(block: com.sf.base.ShortVideoVipPayStatusKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoVipPayStatus =
  com.sf.base.ShortVideoVipPayStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
