/*
 * Lets Kotlin code derive a changed User.RenewBenefit: copy turns the message into a builder,
 * wraps it in Dsl, runs the caller's block, then builds a new message.
 */
package com.sf.base

public object RenewBenefitKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: User.RenewBenefit.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: User.RenewBenefit.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): User.RenewBenefit = _builder.build()
  }
}
/**
 * Each call starts from a fresh builder made by toBuilder, so nothing done in block alters the
 * receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun User.RenewBenefit.copy(block: RenewBenefitKt.Dsl.() -> Unit): User.RenewBenefit =
  RenewBenefitKt.Dsl._create(this.toBuilder()).apply { block() }._build()
