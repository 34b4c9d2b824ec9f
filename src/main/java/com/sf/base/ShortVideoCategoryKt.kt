// Facade name kept apart from the ShortVideoCategoryKt object.
@file:kotlin.jvm.JvmName("ShortVideoCategoryKtKt")
package com.sf.base

/**
 * Works on a builder copy, so the receiver itself is never changed.
 */
public inline fun ShortPlay.ShortVideoCategory.copy(block: ShortVideoCategoryKt.Dsl.() -> kotlin.Unit): ShortPlay.ShortVideoCategory =
  ShortVideoCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
