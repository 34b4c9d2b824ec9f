@file:JvmName("LyricInfoKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Tool.LyricInfo.copy(block: LyricInfoKt.Dsl.() -> kotlin.Unit): Tool.LyricInfo =
    LyricInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
