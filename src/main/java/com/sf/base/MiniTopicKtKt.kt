/*
 * Copies a MiniTopic through its Dsl and leaves the receiver itself unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniTopic.copy(block: com.sf.base.MiniTopicKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniTopic =
  com.sf.base.MiniTopicKt.Dsl._create(this.toBuilder()).apply { block() }._build()
