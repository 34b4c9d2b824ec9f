/*
 * Gives GooglePlayGetSubscriptionStatusResponse a copy function. The message becomes a builder,
 * the builder is wrapped in Dsl, the block runs with that Dsl as receiver, and the builder is then
 * built into a new message. The receiver itself stays unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class GooglePlayGetSubscriptionStatusResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: GooglePlay.GooglePlayGetSubscriptionStatusResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: GooglePlay.GooglePlayGetSubscriptionStatusResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): GooglePlay.GooglePlayGetSubscriptionStatusResponse = builder.build()
  }
}
/**
 * Steps run in a fixed order: _create seeds the builder with every field of this message, then
 * block, then _build.
 */
@kotlin.jvm.JvmSynthetic
public inline fun GooglePlay.GooglePlayGetSubscriptionStatusResponse.copy(block: com.sf.base.GooglePlayGetSubscriptionStatusResponseKt.Dsl.() -> kotlin.Unit): GooglePlay.GooglePlayGetSubscriptionStatusResponse =
  com.sf.base.GooglePlayGetSubscriptionStatusResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
