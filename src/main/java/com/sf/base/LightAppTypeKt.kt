/*
 * Provides a Kotlin DSL over a LightAppType builder, whose one exposed field, icon, is read and
 * written directly on the builder. The companion's _create wraps a builder and _build produces the
 * message from it. lightAppType and copy call these in that order and run the caller's block
 * between them.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `LightAppOuterClass.LightAppType`.
 */
public class LightAppTypeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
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

    /**
     * `string icon`
     */
    public var icon: kotlin.String
      @kotlin.jvm.JvmName("getIcon")
      get() = builder.getIcon()
      @kotlin.jvm.JvmName("setIcon")
      set(value) {
        builder.setIcon(value)
      }
    /**
     * Resets icon to its default, so a later read in the same block sees the default, not the last
     * value set.
     */
    public fun clearIcon() {
      builder.clearIcon()
    }
  }
}
/**
 * Builds a new [LightAppType]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeLightAppType")
public inline fun lightAppType(block: com.sf.base.LightAppTypeKt.Dsl.() -> kotlin.Unit): com.sf.base.LightAppOuterClass.LightAppType =
  com.sf.base.LightAppTypeKt.Dsl._create(com.sf.base.LightAppOuterClass.LightAppType.newBuilder()).apply { block() }._build()
