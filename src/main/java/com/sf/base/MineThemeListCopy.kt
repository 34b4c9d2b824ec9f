@file:JvmName("MineThemeListKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Theme.MineThemeList.copy(block: MineThemeListKt.Dsl.() -> kotlin.Unit): Theme.MineThemeList =
    MineThemeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
