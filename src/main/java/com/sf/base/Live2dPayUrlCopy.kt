@file:JvmName("Live2dPayUrlKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Live2D.Live2dPayUrl.copy(block: Live2dPayUrlKt.Dsl.() -> kotlin.Unit): Live2D.Live2dPayUrl =
    Live2dPayUrlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
