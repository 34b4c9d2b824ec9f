/*
 * Returns a new MustInstallApp built from a copy of the receiver after the block runs.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.TabledApp.MustInstallApp.copy(block: com.sf.base.MustInstallAppKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.MustInstallApp =
  com.sf.base.MustInstallAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
