/*
 * Returns an edited copy: the block changes a cloned builder through Dsl, and _build creates the
 * new message.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.MustInstallAppList.copy(block: com.sf.base.MustInstallAppListKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.MustInstallAppList =
  com.sf.base.MustInstallAppListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
