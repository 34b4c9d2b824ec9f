/*
 * Returns a copy of a LightApp with block's field changes applied.
 */
package com.sf.base

inline fun LightAppOuterClass.LightApp.copy(block: LightAppKt.Dsl.() -> Unit): LightAppOuterClass.LightApp =
  LightAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
