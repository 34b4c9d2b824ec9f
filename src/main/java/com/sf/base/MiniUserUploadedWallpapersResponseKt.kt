/*
 * Lets a response message be copied and edited through a Kotlin lambda. The top-level copy passes
 * the message's toBuilder result to _create, runs the caller's block on the resulting Dsl, then
 * calls _build, and the block's edits reach the result only because of that order. Each
 * wallpaper-list edit made in the block is forwarded by the extension functions to the single
 * builder the Dsl holds.
 */
package com.sf.base

/**
 * Kotlin DSL for building [MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse].
 */
object MiniUserUploadedWallpapersResponseKt {
  /**
   * Wraps exactly one private builder and changes it in place, so every edit made in a block piles
   * up on that builder until _build turns it into a message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy call this internal factory, and JvmSynthetic
       * keeps it out of sight for Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse = _builder.build()

    /**
     * The wallpapers of the response.
     */
    val wallpapers: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>
      /**
       * Each read wraps the builder's current wallpapers list in a fresh DslList, and the
       * extension functions below do the changing rather than the list itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWallpapersList()
      )
    /**
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addWallpapers")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      _builder.addWallpapers(value)
    }
    /**
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWallpapers") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      add(value)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWallpapers")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      _builder.addAllWallpapers(values)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWallpapers") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      // Appends every element in iteration order, so adding listOf(a, b) to a list of two puts a
      // at index 2 and b at 3.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The wallpapers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWallpapers")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Replaces an existing entry and does not insert one, so for a list of three only indexes 0
      // to 2 are accepted.
      _builder.setWallpapers(index, value)
    }    /**
     * Removes all wallpapers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearWallpapers")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.clear() {
      _builder.clearWallpapers()
    }

    /**
     * Has a private constructor and is never built, so it serves only as a type tag that ties
     * these extensions to this field's DslList.
     */
    class WallpapersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * The receiver keeps its contents because edits go to a copy made by toBuilder, so for a response
 * with one wallpaper, copy { wallpapers += w } returns a new message with two and the old one
 * still has one.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse.copy(block: com.sf.base.MiniUserUploadedWallpapersResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniUserUploadedWallpapersResponse =
  com.sf.base.MiniUserUploadedWallpapersResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
