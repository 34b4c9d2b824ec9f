/*
 * Returns a copy of a SimpleAppRecommendList with block's edits applied to a separate builder made
 * by toBuilder, so the receiver message is left unchanged.
 */
@file:JvmName("SimpleAppRecommendListKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.SimpleAppRecommendList.copy(block: com.sf.base.sfgj.SimpleAppRecommendListKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.SimpleAppRecommendList =
    com.sf.base.sfgj.SimpleAppRecommendListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
