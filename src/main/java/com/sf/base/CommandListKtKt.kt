/*
 * Builds an edited CommandList from this one's builder copy; the receiver stays unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.CommandCtrl.CommandList.copy(block: com.sf.base.CommandListKt.Dsl.() -> kotlin.Unit): com.sf.base.CommandCtrl.CommandList =
  com.sf.base.CommandListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
