package com.sf.base

/**
 * Protobuf type `MiniBatchDeleteFavoriteRequest`
 */
public object MiniBatchDeleteFavoriteRequestKt {
  /**
   * Holds the builder that all wallpaperIds edits in a copy block write to. The marker blocks
   * implicit writes to an outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniBatchDeleteFavoriteRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniBatchDeleteFavoriteRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniBatchDeleteFavoriteRequest = _builder.build()

    /**
     * Repeated field `wallpaperIds`.
     */
     public val wallpaperIds: com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>
      /**
       * Wraps the builder's live list on every read, so earlier adds in the block are visible.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWallpaperIdsList()
      )
    /**
     * Repeated field `wallpaperIds`.
     * @param value The wallpaperIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addWallpaperIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.add(value: kotlin.String) {
      // Appends one id. Nothing rejects a duplicate, so the same id can appear twice.
      _builder.addWallpaperIds(value)
    }
    /**
     * Repeated field `wallpaperIds`.
     * @param value The wallpaperIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWallpaperIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.plusAssign(value: kotlin.String) {
      // A plain inline with no lambda parameter normally draws a warning, which is suppressed
      // here. It lets += stand for add.
      add(value)
    }
    /**
     * Repeated field `wallpaperIds`.
     * @param values The wallpaperIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWallpaperIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.addAll(values: Iterable<kotlin.String>) {
      _builder.addAllWallpaperIds(values)
    }
    /**
     * Repeated field `wallpaperIds`.
     * @param values The wallpaperIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWallpaperIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.plusAssign(values: Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * Repeated field `wallpaperIds`.
     * @param index The index to set the value at.
     * @param value The wallpaperIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWallpaperIds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Overwrites the id at an index that already exists. It never appends.
      _builder.setWallpaperIds(index, value)
    }
    /**
     * Repeated field `wallpaperIds`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearWallpaperIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WallpaperIdsProxy>.clear() {
      // Removes every id from this field only.
      _builder.clearWallpaperIds()
    }


    /**
     * A type tag only, with a private constructor so it is never created. It keeps these
     * extensions bound to wallpaperIds, and JvmName separates them after erasure.
     */
    public class WallpaperIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
 }
}
