/*
 * copy rebuilds a SendNotificatoinRes: toBuilder, then the DSL block edits it, then build.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.RpcInbox.SendNotificatoinRes.copy(block: com.sf.base.SendNotificatoinResKt.Dsl.() -> kotlin.Unit): com.sf.base.RpcInbox.SendNotificatoinRes =
  com.sf.base.SendNotificatoinResKt.Dsl._create(this.toBuilder()).apply { block() }._build()
