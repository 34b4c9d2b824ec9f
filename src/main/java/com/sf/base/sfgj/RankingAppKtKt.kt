/*
 * Copies a RankingApp into a new builder, applies block in the DSL and builds the copy.
 */
@file:JvmName("RankingAppKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.RankingApp.copy(block: com.sf.base.sfgj.RankingAppKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.RankingApp =
    com.sf.base.sfgj.RankingAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
