/*
 * Runs block on a builder copy of this WXMPLoginReq and returns the built result.
 */
package com.sf.base

public inline fun com.sf.base.User.WXMPLoginReq.copy(block: `com`.sf.base.WXMPLoginReqKt.Dsl.() -> kotlin.Unit): com.sf.base.User.WXMPLoginReq =
  `com`.sf.base.WXMPLoginReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
