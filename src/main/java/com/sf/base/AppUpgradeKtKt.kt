package com.sf.base

/**
 * Rebuilds the message after block edits a builder copy; the original message is not modified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Upgrade.AppUpgrade.copy(block: com.sf.base.AppUpgradeKt.Dsl.() -> kotlin.Unit): com.sf.base.Upgrade.AppUpgrade =
  com.sf.base.AppUpgradeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
