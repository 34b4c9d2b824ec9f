@file:JvmName("Live2dPayStatusKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Live2D.Live2dPayStatus.copy(block: Live2dPayStatusKt.Dsl.() -> kotlin.Unit): Live2D.Live2dPayStatus =
    Live2dPayStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
