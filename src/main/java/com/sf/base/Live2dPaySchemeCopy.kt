@file:JvmName("Live2dPaySchemeKtKt")

package com.sf.base

/**
 * Returns a copy of this message, modified by the given [block].
 */
inline fun Live2D.Live2dPayScheme.copy(block: Live2dPaySchemeKt.Dsl.() -> kotlin.Unit): Live2D.Live2dPayScheme =
    Live2dPaySchemeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
