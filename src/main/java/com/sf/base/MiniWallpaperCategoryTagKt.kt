/*
 * Allows editing of a category's tag list through a Kotlin block applied to a copy. Copy wraps
 * toBuilder's output with _create, applies the block, and ends with _build, and that sequence is
 * what carries the edits into the result. The tag functions each call the one builder the Dsl
 * holds, and the tags getter shows what that builder currently contains.
 */
package com.sf.base

/**
 * Kotlin DSL for building [MiniWallpaperOuterClass.MiniWallpaperCategoryTag].
 */
object MiniWallpaperCategoryTagKt {
  /**
   * Binds the Dsl to a single private builder that every tag function mutates, so the block's
   * edits combine into one result.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag.Builder
  ) {
    companion object {
      /**
       * Needs PublishedApi so the public inline copy may call it while it stays internal, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag = _builder.build()

    /**
     * The tags of the category.
     */
    val tags: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>
      /**
       * Each read yields a fresh DslList over the builder's current tags, and edits go through the
       * functions below.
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
      _builder.addTags(value)
    }
    /**
     * @param value The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTags") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag) {
      // Gives `tags += t` the meaning of add, appending t after any existing tags.
      add(value)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTags")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag>) {
      _builder.addAllTags(values)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTags") inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag>) {
      // Appends the whole iterable in order, so adding two tags to one existing tag puts them at
      // indexes 1 and 2.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The tags to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTags")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag) {
      // Replaces the tag at an index that already exists, so with one tag only index 0 is
      // accepted.
      _builder.setTags(index, value)
    }    /**
     * Removes all tags.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTags")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniWallpaperTag, TagsProxy>.clear() {
      _builder.clearTags()
    }

    /**
     * Never constructed, it exists only as the type argument that ties these extensions to the
     * tags list.
     */
    class TagsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * Produces a new tag-bearing message from a builder copy and leaves the receiver unchanged; copy {
 * tags.clear() } returns a category with no tags.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag.copy(block: com.sf.base.MiniWallpaperCategoryTagKt.Dsl.() -> kotlin.Unit): com.sf.base.MiniWallpaperOuterClass.MiniWallpaperCategoryTag =
  com.sf.base.MiniWallpaperCategoryTagKt.Dsl._create(this.toBuilder()).apply { block() }._build()
