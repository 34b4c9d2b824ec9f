/*
 * Wraps a CompressedPackageUrl builder in a Kotlin DSL whose four properties read and write that
 * builder directly. The top-level builder function makes a fresh builder, runs the caller's block
 * on the Dsl and builds it, so each property set inside the block lands in the returned message.
 */
package com.sf.base

/**
 * Protobuf type `CompressedPackageUrl`
 */
public object CompressedPackageUrlKt {
  /**
   * Holds no state of its own: every getter and setter goes straight to _builder, so reads see
   * earlier writes made in the same block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Theme.CompressedPackageUrl.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory after inlining,
       * and JvmSynthetic keeps it out of Java callers' view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.CompressedPackageUrl.Builder): Dsl = Dsl(builder)
    }

    /**
     * Snapshots the builder at call time, so writes made afterwards do not reach the returned
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.CompressedPackageUrl = _builder.build()

    /**
     * `int32 landascapeId`
     */
    public var landascapeId: kotlin.Int
      @kotlin.jvm.JvmName("getLandascapeId")
      get() = _builder.getLandascapeId()
      @kotlin.jvm.JvmName("setLandascapeId")
      set(value) {
        _builder.setLandascapeId(value)
      }
    /**
     * Resets the field to its protobuf default rather than to a chosen value, as the other clear
     * methods do.
     */
    public fun clearLandascapeId() {
      _builder.clearLandascapeId()
    }

    /**
     * `string layoutName`
     */
    public var layoutName: kotlin.String
      @kotlin.jvm.JvmName("getLayoutName")
      get() = _builder.getLayoutName()
      @kotlin.jvm.JvmName("setLayoutName")
      set(value) {
        _builder.setLayoutName(value)
      }
    public fun clearLayoutName() {
      _builder.clearLayoutName()
    }

    /**
     * `int32 portraitId`
     */
    public var portraitId: kotlin.Int
      @kotlin.jvm.JvmName("getPortraitId")
      get() = _builder.getPortraitId()
      @kotlin.jvm.JvmName("setPortraitId")
      set(value) {
        _builder.setPortraitId(value)
      }
    public fun clearPortraitId() {
      _builder.clearPortraitId()
    }

    /**
     * `int32 screenType`
     */
    public var screenType: kotlin.Int
      @kotlin.jvm.JvmName("getScreenType")
      get() = _builder.getScreenType()
      @kotlin.jvm.JvmName("setScreenType")
      set(value) {
        _builder.setScreenType(value)
      }
    public fun clearScreenType() {
      _builder.clearScreenType()
    }
  }
}
/**
 * Builds a new [CompressedPackageUrl]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeCompressedPackageUrl")
public inline fun compressedPackageUrl(block: com.sf.base.CompressedPackageUrlKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.CompressedPackageUrl =
  com.sf.base.CompressedPackageUrlKt.Dsl._create(com.sf.base.Theme.CompressedPackageUrl.newBuilder()).apply { block() }._build()
