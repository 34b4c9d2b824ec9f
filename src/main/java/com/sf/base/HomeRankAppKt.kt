/*
 * Gives TabledApp.HomeRankApp a copy function. It turns the message into a builder, runs the block
 * on a Dsl over that builder, and builds a new message, leaving the receiver unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class HomeRankAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: TabledApp.HomeRankApp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeRankApp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeRankApp = builder.build()
  }
}
/**
 * toBuilder() starts from every field of this message, so an empty block returns an equal copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TabledApp.HomeRankApp.copy(block: com.sf.base.HomeRankAppKt.Dsl.() -> kotlin.Unit): TabledApp.HomeRankApp =
  com.sf.base.HomeRankAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
