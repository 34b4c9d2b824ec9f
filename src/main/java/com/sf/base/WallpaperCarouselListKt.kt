/*
 * Provides a Kotlin builder-style scope for WallpaperCarouselList messages, whose only editable
 * field is a repeated list of WallpaperCarousel entries. The Dsl class wraps one message builder.
 * The copy extension at the bottom turns an existing message into a builder, runs the caller's
 * block against the Dsl and then builds a new message, so the original is left as it was. Reads of
 * list go through a read-only DslList view, and every change goes through the add, addAll, set and
 * clear extensions, which write straight into the wrapped builder.
 */
package com.sf.base

object WallpaperCarouselListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperCarouselList.Builder
  ) {
    companion object {
      /**
       * This is internal but published, so the public inline copy function, which is inlined into
       * callers' code, can still reach the private constructor through it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperCarouselList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperCarouselList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>
      /**
       * Each read wraps the builder's current list, tagged with ListProxy so that only the
       * extension functions below apply to it.
       */
      @kotlin.jvm.JvmName("getList")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.listList
      )
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel) {
      _builder.addList(value)
    }
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel) {
      add(value)
    }
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel>) {
      _builder.addAllList(values)
    }
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel>) {
      addAll(values)
    }
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel) {
      // Replaces the entry at index, which must be below the list's current size; the list does
      // not grow.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     **
     * 壁纸商店轮播资源列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperCarousel, ListProxy>.clear() {
      _builder.clearList()
    }

  }
}
/**
 * The source message is not changed. For example, a message with two carousels, after list += c in
 * the block, gives a new message with three while the old one keeps two.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperCarouselList.copy(block: com.sf.base.WallpaperCarouselListKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperCarouselList =
  com.sf.base.WallpaperCarouselListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
