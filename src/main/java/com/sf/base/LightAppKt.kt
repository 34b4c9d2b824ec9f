package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `LightAppOuterClass.LightApp`.
 */
public class LightAppKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: LightAppOuterClass.LightApp.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: LightAppOuterClass.LightApp.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): LightAppOuterClass.LightApp = builder.build()

    /**
     * The app's icon.
     */
    public var icon: kotlin.String
      /**
       * Reads and writes go straight to the builder, so within a copy block the last assignment
       * wins.
       */
      @JvmName("getIcon")
      get() = builder.getIcon()
      @JvmName("setIcon")
      set(value) {
        builder.setIcon(value)
      }

    /**
     * The app's name.
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = builder.getName()
      @JvmName("setName")
      set(value) {
        builder.setName(value)
      }

    /**
     * The app's type.
     */
    public var type: kotlin.String
      @JvmName("getType")
      get() = builder.getType()
      @JvmName("setType")
      set(value) {
        builder.setType(value)
      }
  }
}
