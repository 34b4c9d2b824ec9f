/*
 * Runs block on a builder copy of this VipProduct and returns the built result.
 */
package com.sf.base

public inline fun com.sf.base.User.VipProduct.copy(block: `com`.sf.base.VipProductKt.Dsl.() -> kotlin.Unit): com.sf.base.User.VipProduct =
  `com`.sf.base.VipProductKt.Dsl._create(this.toBuilder()).apply { block() }._build()
