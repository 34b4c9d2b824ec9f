package com.sf.base

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SFWallpaperTypeKt {
  /**
   * ProtoDslMarker stops a nested builder block from implicitly calling members of this outer Dsl.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: Wallpapger.SFWallpaperType.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline copy extension reach this internal factory; JvmSynthetic
       * hides it from Java.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Wallpapger.SFWallpaperType.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds an immutable message from the builder's current state; later edits to the builder do
     * not reach it.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Wallpapger.SFWallpaperType = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class OptionsProxy private constructor() : DslProxy()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class RatiosProxy private constructor() : DslProxy()

    /**
     * `repeated SFWallpaperTypeFilterOption options`
     */
    public val options: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>
      /**
       * The proxy type parameter tells options from ratios. Both lists hold
       * SFWallpaperTypeFilterOption, so the extensions below pick the builder field by proxy.
       */
      @JvmSynthetic
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOptionsList()
      )
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     * @param value The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addOptions")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.add(value: Wallpapger.SFWallpaperTypeFilterOption) {
      // JvmName keeps this from clashing with ratios.add, which erases to the same JVM signature.
      _builder.addOptions(value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     * @param value The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignOptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.plusAssign(value: Wallpapger.SFWallpaperTypeFilterOption) {
      // Lets callers write options += value; it only forwards to add.
      add(value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     * @param values The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllOptions")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperTypeFilterOption>) {
      // Appends after the existing entries in iteration order; an empty iterable leaves options
      // unchanged.
      _builder.addAllOptions(values)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     * @param values The options to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllOptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperTypeFilterOption>) {
      addAll(values)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     * @param index The index to set the value at.
     * @param value The options to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setOptions")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaperTypeFilterOption) {
      // index must be below the current options count, otherwise the builder throws
      // IndexOutOfBoundsException.
      _builder.setOptions(index, value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption options`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearOptions")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, OptionsProxy>.clear() {
      // Empties only options; ratios are left as they are.
      _builder.clearOptions()
    }


    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     */
    public val ratios: com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>
      /**
       * Same element type as options; RatiosProxy routes add, set and clear to the ratios builder
       * field.
       */
      @JvmSynthetic
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRatiosList()
      )
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     * @param value The ratios to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addRatios")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.add(value: Wallpapger.SFWallpaperTypeFilterOption) {
      _builder.addRatios(value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     * @param value The ratios to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignRatios")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.plusAssign(value: Wallpapger.SFWallpaperTypeFilterOption) {
      add(value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     * @param values The ratios to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllRatios")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.addAll(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperTypeFilterOption>) {
      // Appends in iteration order; an empty iterable adds nothing.
      _builder.addAllRatios(values)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     * @param values The ratios to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllRatios")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.plusAssign(values: kotlin.collections.Iterable<Wallpapger.SFWallpaperTypeFilterOption>) {
      addAll(values)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     * @param index The index to set the value at.
     * @param value The ratios to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setRatios")
    public operator fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.set(index: kotlin.Int, value: Wallpapger.SFWallpaperTypeFilterOption) {
      // index must be below the current ratios count, otherwise the builder throws
      // IndexOutOfBoundsException.
      _builder.setRatios(index, value)
    }
    /**
     * `repeated SFWallpaperTypeFilterOption ratios`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearRatios")
    public fun com.google.protobuf.kotlin.DslList<Wallpapger.SFWallpaperTypeFilterOption, RatiosProxy>.clear() {
      // Empties only ratios; options are left as they are.
      _builder.clearRatios()
    }
  }
}
