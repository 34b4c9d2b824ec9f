/*
 * Returns a new AppRecommendList made from toBuilder after block edits the copy; the original
 * stays unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppRecommendList.copy(block: com.sf.base.sfgj.AppRecommendListKt.Dsl.() -> kotlin.Unit): Sfgj.AppRecommendList =
  com.sf.base.sfgj.AppRecommendListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
