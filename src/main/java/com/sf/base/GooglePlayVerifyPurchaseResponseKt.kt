/*
 * Gives GooglePlayVerifyPurchaseResponse a copy function built on Dsl. copy makes a builder from
 * the message and passes it to _create. It runs the block with the Dsl as receiver, then calls
 * _build to produce the new response, leaving the receiver as it was.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class GooglePlayVerifyPurchaseResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: GooglePlay.GooglePlayVerifyPurchaseResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: GooglePlay.GooglePlayVerifyPurchaseResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): GooglePlay.GooglePlayVerifyPurchaseResponse = builder.build()
  }
}
/**
 * Inline, so block may use non-local returns; _build runs only if block finishes normally.
 */
@kotlin.jvm.JvmSynthetic
public inline fun GooglePlay.GooglePlayVerifyPurchaseResponse.copy(block: com.sf.base.GooglePlayVerifyPurchaseResponseKt.Dsl.() -> kotlin.Unit): GooglePlay.GooglePlayVerifyPurchaseResponse =
  com.sf.base.GooglePlayVerifyPurchaseResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
