/*
 * Copies a LightAppTypeList by editing a builder seeded from it, leaving the receiver unchanged.
 */
package com.sf.base

inline fun com.sf.base.LightAppOuterClass.LightAppTypeList.copy(block: com.sf.base.LightAppTypeListKt.Dsl.() -> kotlin.Unit): com.sf.base.LightAppOuterClass.LightAppTypeList =
  com.sf.base.LightAppTypeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
