@file:JvmName("FestivalCountdownListKtKt")
package com.sf.base

/**
 * ```
 ** 节日倒计时List
 * ```
 */
public inline fun Tool.FestivalCountdownList.copy(block: com.sf.base.FestivalCountdownListKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.FestivalCountdownList =
  com.sf.base.FestivalCountdownListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
