/*
 * Edits a User.PurchaseVipPayStatus by copying it. The copy extension turns the message into a
 * builder with toBuilder, wraps that builder in Dsl through _create, runs the caller's block on
 * the Dsl, and returns a new message from _build.
 */
package com.sf.base

public object PurchaseVipPayStatusKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.PurchaseVipPayStatus.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.PurchaseVipPayStatus.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run, to turn the wrapped builder into the message that copy
     * returns.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.PurchaseVipPayStatus = _builder.build()
  }
}
public inline fun com.sf.base.User.PurchaseVipPayStatus.copy(block: com.sf.base.PurchaseVipPayStatusKt.Dsl.() -> kotlin.Unit): com.sf.base.User.PurchaseVipPayStatus =
  com.sf.base.PurchaseVipPayStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
