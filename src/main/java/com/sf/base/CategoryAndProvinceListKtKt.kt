/*
 * Copies a CategoryAndProvinceList: toBuilder(), apply the DSL block, then build a new message.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Radio.CategoryAndProvinceList.copy(block: com.sf.base.CategoryAndProvinceListKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.CategoryAndProvinceList =
  com.sf.base.CategoryAndProvinceListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
