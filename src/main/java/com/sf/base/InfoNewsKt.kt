/*
 * Copies an InfoNews through its builder; the block has no field to set, so the values stay as
 * they were.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.InfoNewsOuterClass.InfoNews.copy(block: com.sf.base.InfoNewsKt.Dsl.() -> kotlin.Unit): com.sf.base.InfoNewsOuterClass.InfoNews =
  com.sf.base.InfoNewsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
