/*
 * Lets Kotlin code derive a changed TabledApp.HomeBannerList from an existing one. copy converts
 * the list message to a builder, wraps it in Dsl, runs the caller's block and builds a new
 * message; the receiver is left intact. The banners property and its list extensions share that
 * single builder, so reads inside the block reflect every add, set or clear made before them.
 */
package com.sf.base

public class HomeBannerListKt {
  /**
   * The private constructor forces creation through _create, so each Dsl owns exactly the builder
   * it was given.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val builder: TabledApp.HomeBannerList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeBannerList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeBannerList = builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class BannersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's bannersList in a new DslList; BannersProxy keeps these
      * extensions from applying to lists of other fields.
      */
     public val banners: com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>
      @kotlin.jvm.JvmSynthetic
      get() {
        return     com.google.protobuf.kotlin.DslList(
          builder.bannersList
        )
      }
    /**
     * @param value The banners to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBanners")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.add(value: TabledApp.HomeBanner) {
      // Only the builder changes; with banners [x], adding y gives [x, y].
      builder.addBanners(value)
    }
    /**
     * @param value The banners to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignBanners")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.plusAssign(value: TabledApp.HomeBanner) {
      add(value)
    }
    /**
     * @param values The banners to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBanners")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.addAll(values: Iterable<TabledApp.HomeBanner>) {
      // Keeps the iteration order of values; an empty iterable adds nothing.
      builder.addAllBanners(values)
    }
    /**
     * @param values The banners to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllBanners")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.plusAssign(values: Iterable<TabledApp.HomeBanner>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The banners to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBanners")
    public operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.set(index: kotlin.Int, value: TabledApp.HomeBanner) {
      // Overwrites one slot and keeps the size: [x, y] with index 0 becomes [value, y]; index must
      // be within the builder's current list.
      builder.setBanners(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBanners")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.HomeBanner, BannersProxy>.clear() {
      // Removes every banner from the builder; adds made after this call still land in the built
      // message.
      builder.clearBanners()
    }
  }
}
/**
 * Runs _create, then block, then _build, so whatever block leaves on the builder is what the new
 * list contains.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TabledApp.HomeBannerList.copy(block: com.sf.base.HomeBannerListKt.Dsl.() -> kotlin.Unit): TabledApp.HomeBannerList =
  com.sf.base.HomeBannerListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
