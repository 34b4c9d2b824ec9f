/*
 * Gives GooglePlay.GooglePlayCancelSubscriptionResponse a copy function that rebuilds it through a
 * Dsl wrapping its builder. This Dsl has no field members, so there is nothing on it for the block
 * to set.
 */
package com.sf.base

public object GooglePlayCancelSubscriptionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    @Suppress("UNUSED_PARAMETER")
    private val _builder: com.sf.base.GooglePlay.GooglePlayCancelSubscriptionResponse.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.GooglePlay.GooglePlayCancelSubscriptionResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs only after the block, so whatever state the builder holds at that point is what the new
     * message carries.
     */
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.GooglePlay.GooglePlayCancelSubscriptionResponse = _builder.build()
  }
}
public inline fun com.sf.base.GooglePlay.GooglePlayCancelSubscriptionResponse.copy(block: com.sf.base.GooglePlayCancelSubscriptionResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.GooglePlay.GooglePlayCancelSubscriptionResponse =
  com.sf.base.GooglePlayCancelSubscriptionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
