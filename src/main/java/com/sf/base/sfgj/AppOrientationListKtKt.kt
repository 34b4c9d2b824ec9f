/*
 * Returns a new AppOrientationList made from toBuilder after block edits the copy; the original
 * stays unchanged.
 */
package com.sf.base.sfgj

@kotlin.jvm.JvmSynthetic
public inline fun Sfgj.AppOrientationList.copy(block: com.sf.base.sfgj.AppOrientationListKt.Dsl.() -> kotlin.Unit): Sfgj.AppOrientationList =
  com.sf.base.sfgj.AppOrientationListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
