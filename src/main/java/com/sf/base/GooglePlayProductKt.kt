/*
 * Gives GooglePlayProduct a copy function. It seeds a builder from the message, runs the block on
 * a Dsl wrapping that builder, then builds a fresh message and leaves the receiver untouched.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class GooglePlayProductKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: GooglePlay.GooglePlayProduct.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: GooglePlay.GooglePlayProduct.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): GooglePlay.GooglePlayProduct = builder.build()
  }
}
/**
 * The builder comes from toBuilder(), so a block that changes nothing yields a message equal to
 * this one.
 */
@kotlin.jvm.JvmSynthetic
public inline fun GooglePlay.GooglePlayProduct.copy(block: com.sf.base.GooglePlayProductKt.Dsl.() -> kotlin.Unit): GooglePlay.GooglePlayProduct =
  com.sf.base.GooglePlayProductKt.Dsl._create(this.toBuilder()).apply { block() }._build()
