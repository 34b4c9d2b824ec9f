/*
 * Returns a new LightAppWebsiteDetail built from this one's builder after block runs on a Dsl
 * wrapping it.
 */
package com.sf.base

inline fun com.sf.base.LightAppOuterClass.LightAppWebsiteDetail.copy(block: com.sf.base.LightAppWebsiteDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.LightAppOuterClass.LightAppWebsiteDetail =
  com.sf.base.LightAppWebsiteDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
