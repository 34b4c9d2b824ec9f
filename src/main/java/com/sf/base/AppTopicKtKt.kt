package com.sf.base

/**
 * Edits a copied builder through block and builds a new AppTopic.
 */
inline fun TabledApp.AppTopic.copy(block: com.sf.base.AppTopicKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.AppTopic =
  com.sf.base.AppTopicKt.Dsl._create(this.toBuilder()).apply { block() }._build()
