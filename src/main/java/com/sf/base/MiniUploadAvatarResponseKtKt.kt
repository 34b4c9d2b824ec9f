package com.sf.base

/**
 * Rebuilds a MiniUploadAvatarResponse from its own builder after running the block, which gives an
 * equal new message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniUploadAvatarResponse.copy(block: com.sf.base.MiniUploadAvatarResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniUploadAvatarResponse =
  com.sf.base.MiniUploadAvatarResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
