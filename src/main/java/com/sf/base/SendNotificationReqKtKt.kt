/*
 * copy rebuilds a SendNotificationReq: toBuilder, then the DSL block edits it, then build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.RpcInbox.SendNotificationReq.copy(block: com.sf.base.SendNotificationReqKt.Dsl.() -> kotlin.Unit): com.sf.base.RpcInbox.SendNotificationReq =
  com.sf.base.SendNotificationReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
