/*
 * Returns a modified copy of an InfoNewsList and leaves the original unchanged.
 */
package com.sf.base

inline fun InfoNewsOuterClass.InfoNewsList.copy(block: InfoNewsListKt.Dsl.() -> Unit): InfoNewsOuterClass.InfoNewsList =
  InfoNewsListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
