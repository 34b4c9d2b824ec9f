/*
 * Builds edited copies of Tool.Notification: copy turns the message into a builder, Dsl holds it
 * while the caller's block runs, and _build turns it back into an immutable message.
 */
package com.sf.base

public inline fun Tool.Notification.copy(block: com.sf.base.NotificationKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.Notification =
  com.sf.base.NotificationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NotificationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Tool.Notification.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Tool.Notification.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Tool.Notification = _builder.build()
  }
}
