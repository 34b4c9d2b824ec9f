/*
 * Returns a SimpleAppRecommend copy changed by block, leaving the original untouched through
 * toBuilder.
 */
@file:JvmName("SimpleAppRecommendKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.SimpleAppRecommend.copy(block: com.sf.base.sfgj.SimpleAppRecommendKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.SimpleAppRecommend =
    com.sf.base.sfgj.SimpleAppRecommendKt.Dsl._create(this.toBuilder()).apply { block() }._build()
