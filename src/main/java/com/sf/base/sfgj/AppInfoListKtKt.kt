/*
 * Returns a new AppInfoList made from toBuilder after block edits it; the receiver stays
 * unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppInfoList.copy(block: com.sf.base.sfgj.AppInfoListKt.Dsl.() -> kotlin.Unit): Sfgj.AppInfoList =
  com.sf.base.sfgj.AppInfoListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
