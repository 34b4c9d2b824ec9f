// Facade name kept apart from the ShortVideoCategoryListKt object.
@file:kotlin.jvm.JvmName("ShortVideoCategoryListKtKt")
package com.sf.base

/**
 * The block edits a builder copy, so the receiver message stays unchanged.
 */
public inline fun ShortPlay.ShortVideoCategoryList.copy(block: ShortVideoCategoryListKt.Dsl.() -> kotlin.Unit): ShortPlay.ShortVideoCategoryList =
  ShortVideoCategoryListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
