/*
 * Produces an edited copy of a User.PurchaseVipResponse. copy takes the message's builder, wraps
 * it in Dsl through _create, applies the caller's block, and calls _build, so a new message is
 * returned.
 */
package com.sf.base

public object PurchaseVipResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.PurchaseVipResponse.Builder
  ) {
    public companion object {
      /**
       * Because the Dsl constructor is private, this factory is how copy gets a Dsl around the
       * builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.PurchaseVipResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.PurchaseVipResponse = _builder.build()
  }
}
public inline fun com.sf.base.User.PurchaseVipResponse.copy(block: com.sf.base.PurchaseVipResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.User.PurchaseVipResponse =
  com.sf.base.PurchaseVipResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
