/*
 * Gives the MiniFavoriteWallpaperListResponse builder a Kotlin DSL for its repeated wallpapers
 * field. Dsl holds the one builder that all members read and write: _create wraps it, each add,
 * addAll, set, clear and plusAssign call forwards straight to the matching builder method in call
 * order, and _build produces the message from the builder's state at that point.
 */
package com.sf.base

/**
 * Protobuf type `MiniFavoriteWallpaperListResponse`
 */
public object MiniFavoriteWallpaperListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniFavoriteWallpaperListResponse.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline copy functions call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniFavoriteWallpaperListResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniFavoriteWallpaperListResponse = _builder.build()

    /**
     * Repeated field `wallpapers`.
     */
     public val wallpapers: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>
      /**
       * Each read makes a new wrapper around the list the builder returns; edits go through the
       * extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWallpapersList()
      )
    /**
     * Repeated field `wallpapers`.
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      _builder.addWallpapers(value)
    }
    /**
     * Repeated field `wallpapers`.
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWallpapers")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Lets callers write wallpapers += item; NOTHING_TO_INLINE is suppressed because there is no
      // lambda to inline.
      add(value)
    }
    /**
     * Repeated field `wallpapers`.
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.addAll(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      _builder.addAllWallpapers(values)
    }
    /**
     * Repeated field `wallpapers`.
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWallpapers")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      // Appends in iteration order, e.g. wallpapers += listOf(a, b) grows a field of 2 to 4; an
      // empty Iterable changes nothing.
      addAll(values)
    }
    /**
     * Repeated field `wallpapers`.
     * @param index The index to set the value at.
     * @param value The wallpapers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWallpapers")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Replaces one element without changing the size, e.g. wallpapers[1] = c on 3 entries keeps
      // 3; the index must be within the current list.
      _builder.setWallpapers(index, value)
    }
    /**
     * Repeated field `wallpapers`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.clear() {
      _builder.clearWallpapers()
    }


    /**
     * Never instantiated; it serves only as the DslList type argument tying these extensions to
     * wallpapers, and each extension needs its own JvmName because every DslList receiver erases
     * to one JVM type.
     */
    public class WallpapersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
 }
}
