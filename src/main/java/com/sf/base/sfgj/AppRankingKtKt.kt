/*
 * Returns a new AppRanking made from toBuilder after block edits it; the receiver stays unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppRanking.copy(block: com.sf.base.sfgj.AppRankingKt.Dsl.() -> kotlin.Unit): Sfgj.AppRanking =
  com.sf.base.sfgj.AppRankingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
