/*
 * Wraps an InfoNewsWallpaper builder in a Kotlin DSL that exposes no fields: callers create it
 * with _create, run their block on it, then call _build to get the message.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `InfoNewsOuterClass.InfoNewsWallpaper`.
 */
public class InfoNewsWallpaperKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: InfoNewsOuterClass.InfoNewsWallpaper.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: InfoNewsOuterClass.InfoNewsWallpaper.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from whatever the builder holds at that moment.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun _build(): InfoNewsOuterClass.InfoNewsWallpaper = builder.build()
  }
}
