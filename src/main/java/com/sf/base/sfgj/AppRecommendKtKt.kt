/*
 * Returns a new AppRecommend made from toBuilder after block runs on it; the receiver stays
 * unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppRecommend.copy(block: com.sf.base.sfgj.AppRecommendKt.Dsl.() -> kotlin.Unit): Sfgj.AppRecommend =
  com.sf.base.sfgj.AppRecommendKt.Dsl._create(this.toBuilder()).apply { block() }._build()
