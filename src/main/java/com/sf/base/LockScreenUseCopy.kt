@file:JvmName("LockScreenUseKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Theme.LockScreenUse.copy(block: LockScreenUseKt.Dsl.() -> kotlin.Unit): Theme.LockScreenUse =
    LockScreenUseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
