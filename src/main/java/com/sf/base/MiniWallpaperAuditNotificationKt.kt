/*
 * Gives the audit notification a copy function, but its Dsl exposes no field accessors, so a block
 * passed to copy cannot change any field and the result holds the same contents as the original in
 * a new message.
 */
package com.sf.base

/**
 * Kotlin DSL for building [MiniWallpaperOuterClass.MiniWallpaperAuditNotification].
 */
object MiniWallpaperAuditNotificationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperAuditNotification.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory, and JvmSynthetic
       * hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperAuditNotification.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperAuditNotification = _builder.build()
  }
}

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperAuditNotification.copy(block: com.sf.base.MiniWallpaperAuditNotificationKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperAuditNotification =
  com.sf.base.MiniWallpaperAuditNotificationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
