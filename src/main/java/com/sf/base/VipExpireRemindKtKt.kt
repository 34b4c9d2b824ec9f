/*
 * Copies the message into a builder, applies block through the Dsl, then builds the changed
 * result.
 */
package com.sf.base

public inline fun com.sf.base.User.VipExpireRemind.copy(block: `com`.sf.base.VipExpireRemindKt.Dsl.() -> kotlin.Unit): com.sf.base.User.VipExpireRemind =
  `com`.sf.base.VipExpireRemindKt.Dsl._create(this.toBuilder()).apply { block() }._build()
