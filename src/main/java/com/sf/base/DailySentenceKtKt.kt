@file:JvmName("DailySentenceKtKt")
package com.sf.base

/**
 * ```
 ** 每日一言
 * ```
 */
public inline fun Component.DailySentence.copy(block: com.sf.base.DailySentenceKt.Dsl.() -> kotlin.Unit): com.sf.base.Component.DailySentence =
  com.sf.base.DailySentenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
