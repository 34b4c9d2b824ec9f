/*
 * Rebuilds a ConstellationFortune from its own builder copy; the DSL offers the block no fields to
 * change.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Component.ConstellationFortune.copy(block: com.sf.base.ConstellationFortuneKt.Dsl.() -> kotlin.Unit): com.sf.base.Component.ConstellationFortune =
  com.sf.base.ConstellationFortuneKt.Dsl._create(this.toBuilder()).apply { block() }._build()
