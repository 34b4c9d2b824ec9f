package com.sf.base

/**
 * Copies an InfoNewsLightApp through its builder; with no settable fields in the Dsl, the result
 * keeps the original's values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.InfoNewsOuterClass.InfoNewsLightApp.copy(block: com.sf.base.InfoNewsLightAppKt.Dsl.() -> kotlin.Unit): com.sf.base.InfoNewsOuterClass.InfoNewsLightApp =
  com.sf.base.InfoNewsLightAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
