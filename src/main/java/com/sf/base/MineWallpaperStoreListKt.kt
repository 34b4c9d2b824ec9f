package com.sf.base

/**
 * Protobuf type `MineWallpaperStoreList`
 */
public object MineWallpaperStoreListKt {
  /**
   * Wraps one builder, and every edit made in a copy block lands on it. The DSL marker stops a
   * nested block from silently writing to an outer Dsl's fields.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the public inline copy can call it. JvmSynthetic hides it from
       * Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever state the builder holds when the block has finished.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.MineWallpaperStoreList = _builder.build()

    /**
     * Repeated field `list`.
     */
     public val list: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>
      /**
       * Each read wraps the builder's current list, so it shows adds made earlier in the same
       * block.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * Repeated field `list`.
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore) {
      // Appends at the end. The Kotlin parameter type rules out null.
      _builder.addList(value)
    }
    /**
     * Repeated field `list`.
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore) {
      add(value)
    }
    /**
     * Repeated field `list`.
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.addAll(values: Iterable<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore>) {
      _builder.addAllList(values)
    }
    /**
     * Repeated field `list`.
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.plusAssign(values: Iterable<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore>) {
      addAll(values)
    }
    /**
     * Repeated field `list`.
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore) {
      // Replaces an existing element. The index must already be inside the list, because set does
      // not grow it.
      _builder.setList(index, value)
    }
    /**
     * Repeated field `list`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore, ListProxy>.clear() {
      // Empties only this field and leaves the other fields as they were.
      _builder.clearList()
    }


    /**
     * Never instantiated. It is only a type tag, so these extensions apply to this field's list
     * and no other. JvmName keeps them from clashing once the tag is erased.
     */
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
 }
}
