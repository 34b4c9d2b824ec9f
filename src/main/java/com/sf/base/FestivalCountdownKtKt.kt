@file:JvmName("FestivalCountdownKtKt")
package com.sf.base

/**
 * ```
 ** 节日倒计时
 * ```
 */
public inline fun Tool.FestivalCountdown.copy(block: com.sf.base.FestivalCountdownKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.FestivalCountdown =
  com.sf.base.FestivalCountdownKt.Dsl._create(this.toBuilder()).apply { block() }._build()
