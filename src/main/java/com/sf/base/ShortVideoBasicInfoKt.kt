// Facade name kept apart from the ShortVideoBasicInfoKt object.
@file:kotlin.jvm.JvmName("ShortVideoBasicInfoKtKt")
package com.sf.base

/**
 * Edits run on a builder made from this message, so the receiver itself is never changed.
 */
public inline fun ShortPlay.ShortVideoBasicInfo.copy(block: ShortVideoBasicInfoKt.Dsl.() -> kotlin.Unit): ShortPlay.ShortVideoBasicInfo =
  ShortVideoBasicInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
