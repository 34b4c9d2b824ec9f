/*
 * Provides copy for GooglePlay.GooglePlayCancelSubscriptionRequest: the message becomes a builder,
 * a Dsl wraps it, the block runs, and the builder is built again. This Dsl has no field members.
 */
package com.sf.base

public object GooglePlayCancelSubscriptionRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    @Suppress("UNUSED_PARAMETER")
    private val _builder: com.sf.base.GooglePlay.GooglePlayCancelSubscriptionRequest.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.GooglePlay.GooglePlayCancelSubscriptionRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.GooglePlay.GooglePlayCancelSubscriptionRequest = _builder.build()
  }
}
/**
 * The receiver stays as it was, and the result is a separate message built from toBuilder().
 */
public inline fun com.sf.base.GooglePlay.GooglePlayCancelSubscriptionRequest.copy(block: com.sf.base.GooglePlayCancelSubscriptionRequestKt.Dsl.() -> kotlin.Unit): com.sf.base.GooglePlay.GooglePlayCancelSubscriptionRequest =
  com.sf.base.GooglePlayCancelSubscriptionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
