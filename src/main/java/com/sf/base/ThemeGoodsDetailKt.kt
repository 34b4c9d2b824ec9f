package com.sf.base

/**
 * Builder DSL for Theme.ThemeGoodsDetail. Every mutation goes straight to the wrapped builder, so
 * this class keeps no state of its own.
 */
public object ThemeGoodsDetailKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemeGoodsDetail.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy call this internal factory. JvmSynthetic hides it
       * from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeGoodsDetail.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds an immutable message from the builder, so later edits to the builder do not reach the
     * returned value.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeGoodsDetail = _builder.build()

    /**
     * <pre>
     *支付列表
     * </pre>
     */
     public val payScheme: com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>
      /**
       * Each read wraps the builder's current list. The PaySchemeProxy type argument picks the
       * payScheme extensions below rather than the tabletPreviewImages ones.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPaySchemeList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class PaySchemeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     *支付列表
     * </pre>
     *
     * @param value The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPayScheme")
    public fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.add(value: Theme.PayScheme) {
      // The DslList receiver only selects this overload. The value is appended to the builder, not
      // to the wrapper.
      _builder.addPayScheme(value)
    }
    /**
     * Adds [value] to the payScheme list, same as [add].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPayScheme")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.plusAssign(value: Theme.PayScheme) {
      add(value)
    }
    /**
     * <pre>
     *支付列表
     * </pre>
     *
     * @param values The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPayScheme")
    public fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.addAll(values: kotlin.collections.Iterable<Theme.PayScheme>) {
      _builder.addAllPayScheme(values)
    }
    /**
     * Adds all [values] to the payScheme list, same as [addAll].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPayScheme")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.PayScheme>) {
      addAll(values)
    }
    /**
     * <pre>
     *支付列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The payScheme to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPayScheme")
    public operator fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.set(index: kotlin.Int, value: Theme.PayScheme) {
      // index must lie in 0 until the current size. set replaces an entry and never grows the
      // list.
      _builder.setPayScheme(index, value)
    }
    /**
     * <pre>
     *支付列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPayScheme")
    public fun com.google.protobuf.kotlin.DslList<Theme.PayScheme, PaySchemeProxy>.clear() {
      // Both clear() extensions erase to the same JVM signature on DslList, so the distinct
      // JvmName values are what keep them apart.
      _builder.clearPayScheme()
    }


    /**
     * <pre>
     *平板预览图
     * </pre>
     */
     public val tabletPreviewImages: com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>
      /**
       * Same wrapping as payScheme. TabletPreviewImagesProxy keeps these String extensions from
       * clashing with the payScheme ones.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTabletPreviewImagesList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TabletPreviewImagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     *平板预览图
     * </pre>
     *
     * @param value The tabletPreviewImages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTabletPreviewImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.add(value: kotlin.String) {
      _builder.addTabletPreviewImages(value)
    }
    /**
     * Adds [value] to the tabletPreviewImages list, same as [add].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTabletPreviewImages")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * <pre>
     *平板预览图
     * </pre>
     *
     * @param values The tabletPreviewImages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTabletPreviewImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllTabletPreviewImages(values)
    }
    /**
     * Adds all [values] to the tabletPreviewImages list, same as [addAll].
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTabletPreviewImages")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <pre>
     *平板预览图
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The tabletPreviewImages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTabletPreviewImages")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setTabletPreviewImages(index, value)
    }
    /**
     * <pre>
     *平板预览图
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTabletPreviewImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TabletPreviewImagesProxy>.clear() {
      _builder.clearTabletPreviewImages()
    }

  }
}
/**
 * The order matters: toBuilder() starts from this message's fields, block edits that builder, and
 * _build() returns a new message. The receiver is never changed. For example, copy {
 * payScheme.clear() } yields an empty payScheme list and the same tabletPreviewImages.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemeGoodsDetail.copy(block: ThemeGoodsDetailKt.Dsl.() -> kotlin.Unit): Theme.ThemeGoodsDetail =
  ThemeGoodsDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
