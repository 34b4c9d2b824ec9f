/*
 * Builds a changed Live2dList from this one's builder via the Dsl block.
 */
package com.sf.base

inline fun com.sf.base.Live2D.Live2dList.copy(block: com.sf.base.Live2dListKt.Dsl.() -> kotlin.Unit): com.sf.base.Live2D.Live2dList =
  com.sf.base.Live2dListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
