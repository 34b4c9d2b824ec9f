package com.sf.base

/**
 * Returns a new AppTopicCategory built after block edits a copy of the receiver.
 */
inline fun TabledApp.AppTopicCategory.copy(block: com.sf.base.AppTopicCategoryKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.AppTopicCategory =
  com.sf.base.AppTopicCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
