/*
 * Wraps a LightApp builder in a Kotlin DSL whose properties read and write the builder's fields
 * directly, so each assignment inside a block changes the builder at once. A Dsl is made only
 * through _create, which takes over a builder. The caller runs its block and then _build, which
 * turns the builder's current state into an immutable message. The top-level lightApp function
 * starts this path from a fresh builder.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `LightAppOuterClass.LightApp`.
 */
public class LightAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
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
     * The app's description.
     */
    public var description: kotlin.String
      @JvmName("getDescription")
      get() = builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        builder.setDescription(value)
      }

    /**
     * The app's icon.
     */
    public var icon: kotlin.String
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
      /**
       * Reads come straight from the builder, so a read after an assignment in the same block sees
       * the new value: setting name to "a" and then reading name gives "a".
       */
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

    /**
     * `string id`
     */
    public var id: kotlin.String
      @kotlin.jvm.JvmName("getId")
      get() = builder.getId()
      @kotlin.jvm.JvmName("setId")
      set(value) {
        builder.setId(value)
      }
    /**
     * Clearing resets id to its proto default rather than storing a chosen value.
     */
    public fun clearId() {
      builder.clearId()
    }

    /**
     * `string showMode`
     */
    public var showMode: kotlin.String
      @kotlin.jvm.JvmName("getShowMode")
      get() = builder.getShowMode()
      @kotlin.jvm.JvmName("setShowMode")
      set(value) {
        builder.setShowMode(value)
      }
    public fun clearShowMode() {
      builder.clearShowMode()
    }

    /**
     * `string url`
     */
    public var url: kotlin.String
      @kotlin.jvm.JvmName("getUrl")
      get() = builder.getUrl()
      @kotlin.jvm.JvmName("setUrl")
      set(value) {
        builder.setUrl(value)
      }
    public fun clearUrl() {
      builder.clearUrl()
    }
  }
}
/**
 * Builds a new [LightApp]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeLightApp")
public inline fun lightApp(block: com.sf.base.LightAppKt.Dsl.() -> kotlin.Unit): com.sf.base.LightAppOuterClass.LightApp =
  com.sf.base.LightAppKt.Dsl._create(com.sf.base.LightAppOuterClass.LightApp.newBuilder()).apply { block() }._build()
