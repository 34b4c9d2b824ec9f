/*
 * Returns an edited copy of a Live2dItem, leaving the original untouched.
 */
package com.sf.base

inline fun com.sf.base.Live2D.Live2dItem.copy(block: com.sf.base.Live2dItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Live2D.Live2dItem =
  com.sf.base.Live2dItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
