/*
 * Wraps a MiniWallpaperTagListResponse builder in a Kotlin DSL that edits only the repeated tags
 * list. _create binds a Dsl to a builder, the block changes tags through member extensions, and
 * _build then produces the message from whatever the builder holds. The copy function in the
 * companion file calls these three steps in that order.
 */
package com.sf.base

@Suppress("UNUSED", "EnumEntryName", "RemoveRedundantQualifierName")
object MiniWallpaperTagListResponseKt {
  /**
   * A private constructor and the DSL marker keep Dsl creation in _create and stop nested blocks
   * from reaching this receiver implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTagListResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTagListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reads the builder only at call time, so every edit the block made before this call is
     * included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTagListResponse = _builder.build()

     val tags: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>
      /**
       * Returns a new DslList over the builder's tags on each read. The TagsProxy type argument is
       * what lets the add, set and clear extensions below apply to this list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTagsList()
      )
    /**
     * @param value The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTags")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag) {
      // JvmName keeps this add distinct on the JVM from the same-shaped extensions for other
      // repeated fields, whose signatures erase alike.
      _builder.addTags(value)
    }
    /**
     * @param value The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTags")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag) {
      // Lets tags += t append, so a list [x] becomes [x, t].
      add(value)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTags")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.addAll(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag>) {
      _builder.addAllTags(values)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTags")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.plusAssign(values: Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag>) {
      // The Iterable overload appends every element in iteration order; an empty iterable leaves
      // tags unchanged.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The tags to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTags")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag) {
      // Overwrites only the element at index and leaves the size unchanged.
      _builder.setTags(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTags")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.clear() {
      // After clearing, tags is empty and the next add lands at index 0.
      _builder.clearTags()
    }
    /**
     * Exists only as a type tag for the tags DslList.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class TagsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
