/*
 * Wraps a WechatFreepublish.Item builder in a Kotlin DSL that exposes no fields; _create takes the
 * builder and _build returns the built message, in that order.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `WechatFreepublish.Item`.
 */
public class ItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: WechatFreepublish.Item.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: WechatFreepublish.Item.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's current state.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun _build(): WechatFreepublish.Item = builder.build()
  }
}
