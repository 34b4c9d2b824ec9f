/*
 * Copies an InboxMesage, applying the block's edits to a builder seeded from it.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Inbox.InboxMesage.copy(block: com.sf.base.InboxMesageKt.Dsl.() -> kotlin.Unit): com.sf.base.Inbox.InboxMesage =
  com.sf.base.InboxMesageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
