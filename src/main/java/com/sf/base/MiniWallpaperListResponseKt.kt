/*
 * Builds and edits MiniWallpaperListResponse messages through a Kotlin DSL centred on its repeated
 * wallpapers list. The copy extension takes an existing response, turns it into a builder, wraps
 * that in Dsl through _create, lets the caller's block edit it, and returns the result of _build.
 * The wallpapers getter and every list extension go through that same builder, so within one block
 * a clear followed by adds produces exactly the added wallpapers.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniWallpaperListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperListResponse.Builder
  ) {
    /**
     * _create is the only constructor path. PublishedApi makes it callable from the inline copy
     * function after inlining.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once, at the end of copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperListResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class WallpapersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Wraps the builder's present wallpapers list. The WallpapersProxy tag ties the extensions
      * below to this field alone.
      */
     public val wallpapers: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getWallpapers")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWallpapersList()
      )
    /**
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Appends to the end of wallpapers, keeping any duplicates.
      _builder.addWallpapers(value)
    }
    /**
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignWallpapers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Lets callers write wallpapers += w in place of add.
      add(value)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      // Appends in iteration order after existing entries. For example, [w1] followed by
      // addAll(listOf(w2, w3)) gives [w1, w2, w3].
      _builder.addAllWallpapers(values)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllWallpapers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The wallpapers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setWallpapers")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // The index must be within 0 until the list size; to append, use add instead.
      _builder.setWallpapers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearWallpapers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.clear() {
      // Drops every wallpaper from the builder, so clear followed by += w leaves [w].
      _builder.clearWallpapers()
    }

  }
}
/**
 * Edits a builder from toBuilder() rather than the receiver, which therefore stays the same, and
 * returns the newly built response.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperListResponse.copy(block: com.sf.base.MiniWallpaperListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperListResponse =
  com.sf.base.MiniWallpaperListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
