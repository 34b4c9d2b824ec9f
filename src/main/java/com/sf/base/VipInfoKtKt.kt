/*
 * Builds a changed copy of this VipInfo by running block on its builder.
 */
package com.sf.base

public inline fun com.sf.base.User.VipInfo.copy(block: `com`.sf.base.VipInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.User.VipInfo =
  `com`.sf.base.VipInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
