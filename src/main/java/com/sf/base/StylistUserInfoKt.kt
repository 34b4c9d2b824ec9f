/*
 * Makes a changed copy of a Theme.StylistUserInfo: copy seeds a builder from the message, wraps it
 * in Dsl, runs the caller's block on it, then builds a new message.
 */
package com.sf.base

object StylistUserInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.StylistUserInfo.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy call this internal factory, because copy's body
       * is inlined into the caller's code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.StylistUserInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.StylistUserInfo = _builder.build()
  }
}
inline fun Theme.StylistUserInfo.copy(block: StylistUserInfoKt.Dsl.() -> Unit): Theme.StylistUserInfo =
  StylistUserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
