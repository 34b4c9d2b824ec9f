/*
 * Provides a Kotlin builder-style scope for WallpaperStoreList messages, whose field is a repeated
 * list of WallpaperStore messages. A Dsl wraps one builder: list gives a read-only view of the
 * builder's entries, and the add, addAll, set and clear extensions write into the builder. The
 * copy extension is the way in. It calls toBuilder on an existing message, runs the caller's block
 * on the Dsl and then builds once, so the source message is not changed.
 */
package com.sf.base

object WallpaperStoreListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreList.Builder
  ) {
    companion object {
      /**
       * Published so that the inline copy function, which is inlined at call sites, can reach the
       * private constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     *列表
     * </pre>
     */
     val list: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>
      /**
       * Each read wraps the builder's current entries. This ListProxy is a different type from the
       * one in WallpaperCarouselListKt, so the two lists' extensions cannot be mixed.
       */
      @kotlin.jvm.JvmName("getList")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * <pre>
     *列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.WallpaperStore) {
      // Appends at the end; the same WallpaperStore may be added more than once.
      _builder.addList(value)
    }
    /**
     * <pre>
     *列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.WallpaperStore) {
      add(value)
    }
    /**
     * <pre>
     *列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperStore>) {
      _builder.addAllList(values)
    }
    /**
     * <pre>
     *列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperStore>) {
      // For example, list += listOf(a, b) on a list holding one entry leaves three entries, in
      // that order.
      addAll(values)
    }
    /**
     * <pre>
     *列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.WallpaperStore) {
      // Replaces the entry at index, which must be below the current size.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     *列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperStore, ListProxy>.clear() {
      // Leaves the builder with an empty list; entries can then be added again before the build.
      _builder.clearList()
    }

  }
}
/**
 * Entries the block does not touch are carried over from the source message in their original
 * order.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperStoreList.copy(block: com.sf.base.WallpaperStoreListKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreList =
  com.sf.base.WallpaperStoreListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
