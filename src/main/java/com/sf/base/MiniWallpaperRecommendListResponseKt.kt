/*
 * Wraps a MiniWallpaperRecommendListResponse builder in a Kotlin DSL whose only field operations
 * edit the repeated wallpapers list. A Dsl is made only by _create around an existing builder. The
 * caller's block then edits that builder through the wallpapers extensions, and _build turns the
 * builder's state into a message. The copy function in the companion file runs that order. The
 * builder is the one piece of state every member shares.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MiniWallpaperRecommendListResponseKt {
  /**
   * The private constructor means outside code gets a Dsl only through _create, and the DSL marker
   * stops a nested block from calling this receiver's members implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperRecommendListResponse.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy function call this internal factory from its
       * inlined body.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperRecommendListResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperRecommendListResponse = _builder.build()

     val wallpapers: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. The extensions below accept
       * only a DslList tagged with WallpapersProxy, so they act on this field and resolve only
       * inside a Dsl receiver.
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
      // JvmName gives each extension its own JVM name, because the erased DslList signatures of
      // add, set and clear would otherwise clash.
      _builder.addWallpapers(value)
    }
    /**
     * @param value The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWallpapers")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Makes wallpapers += w append one element, so [a, b] becomes [a, b, w].
      add(value)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWallpapers")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.addAll(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      _builder.addAllWallpapers(values)
    }
    /**
     * @param values The wallpapers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWallpapers")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.plusAssign(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper>) {
      // Iterable form of +=, so wallpapers += listOf(c, d) appends c and then d.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The wallpapers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWallpapers")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaper) {
      // Replaces the element in place; the list length stays the same.
      _builder.setWallpapers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearWallpapers")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaper, WallpapersProxy>.clear() {
      _builder.clearWallpapers()
    }
    /**
     * Tag type used only as the DslList type argument that binds the extensions above to this
     * field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class WallpapersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
