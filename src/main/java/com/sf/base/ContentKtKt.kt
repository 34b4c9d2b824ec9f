/*
 * Edits a copy of a WechatFreepublish Content through its DSL; the receiver stays unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.WechatFreepublish.Content.copy(block: com.sf.base.ContentKt.Dsl.() -> kotlin.Unit): com.sf.base.WechatFreepublish.Content =
  com.sf.base.ContentKt.Dsl._create(this.toBuilder()).apply { block() }._build()
