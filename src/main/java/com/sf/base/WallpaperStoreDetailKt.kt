/*
 * Gives Kotlin code a builder-style scope for WallpaperStoreDetail messages: the scalar fields id,
 * darkMode, dynamic and goodsId, a nested image message, a displayMode enum and a repeated
 * payScheme list. The Dsl class holds one message builder, and every property or function on it
 * reads or writes that builder directly. Two entry points feed it: wallpaperStoreDetail starts
 * from an empty builder and copy starts from a builder made from an existing message. Both run the
 * caller's block on the Dsl and then build once, leaving any source message unchanged.
 */
package com.sf.base

object WallpaperStoreDetailKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail.Builder
  ) {
    companion object {
      /**
       * Published so that the public inline entry points, which are inlined into callers, can
       * reach the private constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail = _builder.build()

    /**
     * <pre>
     **
     * 壁纸图片商店Id
     * </pre>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // Kotlin's non-null String type keeps null out of the builder for Kotlin callers.
        _builder.setId(value)
      }

    /**
     * <pre>
     *图片
     * </pre>
     */
    var image: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreImage
      /**
       * Reading image when it was never set gives the message type's default instance rather than
       * null.
       */
      @JvmName("getImage")
      get() = _builder.getImage()
      @JvmName("setImage")
      set(value) {
        _builder.setImage(value)
      }

    /**
     * <pre>
     *支付方案列表
     * </pre>
     */
     val payScheme: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>
      /**
       * Wraps the builder's current payScheme list. Changes must go through the extensions below,
       * which the PaySchemeProxy type parameter ties to this field alone.
       */
      @kotlin.jvm.JvmName("getPayScheme")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPaySchemeList()
      )
    /**
     * <pre>
     *支付方案列表
     * </pre>
     *
     * @param value The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme) {
      // Appends to the end of the builder's list; duplicates are kept, because repeated fields
      // allow repeats.
      _builder.addPayScheme(value)
    }
    /**
     * <pre>
     *支付方案列表
     * </pre>
     *
     * @param value The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPayScheme")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme) {
      add(value)
    }
    /**
     * <pre>
     *支付方案列表
     * </pre>
     *
     * @param values The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme>) {
      _builder.addAllPayScheme(values)
    }
    /**
     * <pre>
     *支付方案列表
     * </pre>
     *
     * @param values The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPayScheme")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme>) {
      addAll(values)
    }
    /**
     * <pre>
     *支付方案列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The payScheme to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPayScheme")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme) {
      // Overwrites the entry at index, which must be below the list's current size; it does not
      // grow the list.
      _builder.setPayScheme(index, value)
    }
    /**
     * <pre>
     *支付方案列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStorePayScheme, PaySchemeProxy>.clear() {
      _builder.clearPayScheme()
    }

    /**
     * <pre>
     **
     *是否暗黑模式
     * </pre>
     */
    var darkMode: kotlin.Boolean
      @JvmName("getDarkMode")
      get() = _builder.getDarkMode()
      @JvmName("setDarkMode")
      set(value) {
        _builder.setDarkMode(value)
      }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PaySchemeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `WallpaperStoreOuterClass.DisplayMode displayMode`
     */
    public var displayMode: com.sf.base.WallpaperStoreOuterClass.DisplayMode
      /**
       * displayMode and displayModeValue are two views of one stored field, so setting either one
       * changes what the other reads. For example, setting displayModeValue to a number reads back
       * here as the constant with that number, if one exists.
       */
      @kotlin.jvm.JvmName("getDisplayMode")
      get() = _builder.getDisplayMode()
      @kotlin.jvm.JvmName("setDisplayMode")
      set(value) {
        _builder.setDisplayMode(value)
      }
    public var displayModeValue: kotlin.Int
      @kotlin.jvm.JvmName("getDisplayModeValue")
      get() = _builder.getDisplayModeValue()
      @kotlin.jvm.JvmName("setDisplayModeValue")
      set(value) {
        _builder.setDisplayModeValue(value)
      }
    /**
     * Restores the proto default, which is the enum's zero-numbered constant; displayMode and
     * displayModeValue both read the reset value afterwards.
     */
    public fun clearDisplayMode() {
      _builder.clearDisplayMode()
    }

    /**
     * `bool dynamic`
     */
    public var dynamic: kotlin.Boolean
      @kotlin.jvm.JvmName("getDynamic")
      get() = _builder.getDynamic()
      @kotlin.jvm.JvmName("setDynamic")
      set(value) {
        _builder.setDynamic(value)
      }
    /**
     * Resets dynamic to false, the proto default for bool.
     */
    public fun clearDynamic() {
      _builder.clearDynamic()
    }

    /**
     * `int32 goodsId`
     */
    public var goodsId: kotlin.Int
      @kotlin.jvm.JvmName("getGoodsId")
      get() = _builder.getGoodsId()
      @kotlin.jvm.JvmName("setGoodsId")
      set(value) {
        _builder.setGoodsId(value)
      }
    /**
     * Resets goodsId to 0, the proto default for int32.
     */
    public fun clearGoodsId() {
      _builder.clearGoodsId()
    }
  }
}
/**
 * The original message is untouched. The builder from toBuilder starts with its fields, so any
 * field the block does not set keeps its value in the result.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail.copy(block: com.sf.base.WallpaperStoreDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail =
  com.sf.base.WallpaperStoreDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [WallpaperStoreDetail]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeWallpaperStoreDetail")
public inline fun wallpaperStoreDetail(block: com.sf.base.WallpaperStoreDetailKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail =
  com.sf.base.WallpaperStoreDetailKt.Dsl._create(com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail.newBuilder()).apply { block() }._build()
