/*
 * Returns a new VipProductInfo built from toBuilder() after block edits it. The receiver stays
 * unchanged.
 */
package com.sf.base

public inline fun com.sf.base.Theme.VipProductInfo.copy(block: `com`.sf.base.VipProductInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.VipProductInfo =
  `com`.sf.base.VipProductInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
