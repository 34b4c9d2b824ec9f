/*
 * Returns a new AppRankingList made from toBuilder after block edits it; the receiver stays
 * unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppRankingList.copy(block: com.sf.base.sfgj.AppRankingListKt.Dsl.() -> kotlin.Unit): Sfgj.AppRankingList =
  com.sf.base.sfgj.AppRankingListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
