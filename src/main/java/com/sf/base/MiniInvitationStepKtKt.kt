/*
 * Adds copy to MiniInvitationStep: the message becomes a builder, the block edits it, and a new
 * message results.
 */
@file:JvmName("MiniInvitationStepKtKt")

package com.sf.base

public inline fun com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep.copy(block: com.sf.base.MiniInvitationStepKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep =
  com.sf.base.MiniInvitationStepKt.Dsl._create(this.toBuilder()).apply { block() }._build()
