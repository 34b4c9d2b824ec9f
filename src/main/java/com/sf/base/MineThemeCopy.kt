@file:JvmName("MineThemeKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Theme.MineTheme.copy(block: MineThemeKt.Dsl.() -> kotlin.Unit): Theme.MineTheme =
    MineThemeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
