/*
 * Returns an edited HotApps copy; toBuilder starts a separate builder, so the original message
 * stays as it was.
 */
@file:JvmName("HotAppsKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.HotApps.copy(block: com.sf.base.sfgj.HotAppsKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.HotApps =
    com.sf.base.sfgj.HotAppsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
