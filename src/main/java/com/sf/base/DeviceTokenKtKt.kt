/*
 * Returns a changed copy; toBuilder leaves the original DeviceToken untouched.
 */
@file:JvmName("DeviceTokenKtKt")
package com.sf.base

public inline fun User.DeviceToken.copy(block: com.sf.base.DeviceTokenKt.Dsl.() -> kotlin.Unit): com.sf.base.User.DeviceToken =
  com.sf.base.DeviceTokenKt.Dsl._create(this.toBuilder()).apply { block() }._build()
