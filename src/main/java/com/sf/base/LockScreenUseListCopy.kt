@file:JvmName("LockScreenUseListKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Theme.LockScreenUseList.copy(block: LockScreenUseListKt.Dsl.() -> kotlin.Unit): Theme.LockScreenUseList =
    LockScreenUseListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
