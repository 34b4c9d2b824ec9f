/*
 * Returns an edited copy of an InboxMessageList; the original message is not modified.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Inbox.InboxMessageList.copy(block: com.sf.base.InboxMessageListKt.Dsl.() -> kotlin.Unit): com.sf.base.Inbox.InboxMessageList =
  com.sf.base.InboxMessageListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
