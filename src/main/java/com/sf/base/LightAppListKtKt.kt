/*
 * Copies a LightAppList and lets block edit its apps before building.
 */
package com.sf.base

inline fun LightAppOuterClass.LightAppList.copy(block: LightAppListKt.Dsl.() -> Unit): LightAppOuterClass.LightAppList =
  LightAppListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
