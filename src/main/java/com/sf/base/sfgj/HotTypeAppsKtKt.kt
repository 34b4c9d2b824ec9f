/*
 * Makes a HotTypeApps copy edited by block, leaving the source message unmodified.
 */
@file:JvmName("HotTypeAppsKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.HotTypeApps.copy(block: com.sf.base.sfgj.HotTypeAppsKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.HotTypeApps =
    com.sf.base.sfgj.HotTypeAppsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
