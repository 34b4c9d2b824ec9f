package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `LightAppOuterClass.LightAppType`.
 */
public class LightAppTypeKt {
  /**
   * This Dsl exposes no fields, so a copy block here yields a message equal to the original.
   */
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: LightAppOuterClass.LightAppType.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: LightAppOuterClass.LightAppType.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): LightAppOuterClass.LightAppType = builder.build()
  }
}
