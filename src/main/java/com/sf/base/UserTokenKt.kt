/*
 * Lets copy clone a UserToken through a Kotlin builder DSL. toBuilder seeds a builder, the
 * caller's block runs with the Dsl as receiver, and _build returns a new message, leaving the
 * original unchanged. This Dsl exposes no field accessors.
 */
package com.sf.base

object UserTokenKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.User.UserToken.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.UserToken.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.UserToken = _builder.build()

  }
}
inline fun com.sf.base.User.UserToken.copy(block: com.sf.base.UserTokenKt.Dsl.() -> kotlin.Unit): com.sf.base.User.UserToken =
  com.sf.base.UserTokenKt.Dsl._create(this.toBuilder()).apply { block() }._build()
