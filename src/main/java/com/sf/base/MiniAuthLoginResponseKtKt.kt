/*
 * Adds copy to MiniAuthLoginResponse: toBuilder gives a mutable builder, the block edits it, and a
 * new message is built.
 */
@file:JvmName("MiniAuthLoginResponseKtKt")

package com.sf.base

public inline fun com.sf.base.MiniWallpaperOuterClass.MiniAuthLoginResponse.copy(block: com.sf.base.MiniAuthLoginResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniAuthLoginResponse =
  com.sf.base.MiniAuthLoginResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
