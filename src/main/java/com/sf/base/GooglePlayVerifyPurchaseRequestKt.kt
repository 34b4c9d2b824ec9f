/*
 * Gives GooglePlayVerifyPurchaseRequest a copy function built on Dsl. copy makes a builder from
 * the message and hands it to _create. It runs the block with the Dsl as receiver, then calls
 * _build to produce the new request, so the receiver is not modified.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class GooglePlayVerifyPurchaseRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: GooglePlay.GooglePlayVerifyPurchaseRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: GooglePlay.GooglePlayVerifyPurchaseRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): GooglePlay.GooglePlayVerifyPurchaseRequest = builder.build()
  }
}
/**
 * Inline, so block may use non-local returns; _build runs only if block finishes normally.
 */
@kotlin.jvm.JvmSynthetic
public inline fun GooglePlay.GooglePlayVerifyPurchaseRequest.copy(block: com.sf.base.GooglePlayVerifyPurchaseRequestKt.Dsl.() -> kotlin.Unit): GooglePlay.GooglePlayVerifyPurchaseRequest =
  com.sf.base.GooglePlayVerifyPurchaseRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
