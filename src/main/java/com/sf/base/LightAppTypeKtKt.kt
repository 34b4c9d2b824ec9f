/*
 * Returns a LightAppType copy whose fields block may change first.
 */
package com.sf.base

inline fun LightAppOuterClass.LightAppType.copy(block: LightAppTypeKt.Dsl.() -> Unit): LightAppOuterClass.LightAppType =
  LightAppTypeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
