/*
 * Copies a Command via toBuilder, lets the block edit the builder, then rebuilds it.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.CommandCtrl.Command.copy(block: com.sf.base.CommandKt.Dsl.() -> kotlin.Unit): com.sf.base.CommandCtrl.Command =
  com.sf.base.CommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
