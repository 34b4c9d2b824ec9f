/*
 * Gives TabledApp.HomeBanner a copy function. copy seeds a builder from the banner, runs the block
 * on the Dsl that wraps it, and builds a new banner, so the original is unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

public class HomeBannerKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: TabledApp.HomeBanner.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeBanner.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeBanner = builder.build()
  }
}
/**
 * Both _create and _build are internal but published, which lets this public inline function reach
 * them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TabledApp.HomeBanner.copy(block: com.sf.base.HomeBannerKt.Dsl.() -> kotlin.Unit): TabledApp.HomeBanner =
  com.sf.base.HomeBannerKt.Dsl._create(this.toBuilder()).apply { block() }._build()
