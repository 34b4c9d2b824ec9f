/*
 * Edits a builder copy of this message with block and returns the rebuilt result; the receiver
 * stays unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.AppTopicResponse.copy(block: com.sf.base.AppTopicResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.AppTopicResponse =
  com.sf.base.AppTopicResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
