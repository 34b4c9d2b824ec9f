package com.sf.base

/**
 * The receiver stays unchanged; the block edits a fresh builder.
 */
public inline fun com.sf.base.User.VipProductList.copy(block: `com`.sf.base.VipProductListKt.Dsl.() -> kotlin.Unit): com.sf.base.User.VipProductList =
  `com`.sf.base.VipProductListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
