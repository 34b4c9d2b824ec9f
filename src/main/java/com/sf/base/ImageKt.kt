/*
 * Returns an edited copy of an Image; the block changes a builder made from the original message.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Wallpapger.Image.copy(block: com.sf.base.ImageKt.Dsl.() -> kotlin.Unit): com.sf.base.Wallpapger.Image =
  com.sf.base.ImageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
