/*
 * Gives Kotlin callers a Dsl for editing urls, the repeated string field of a
 * MiniUploadWallpapersResponse builder. The copy extension fills the builder from an existing
 * message, the block edits urls through the extensions here, and _build then produces the result.
 * UrlsProxy limits these extensions to the urls list.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniUploadWallpapersResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniUploadWallpapersResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniUploadWallpapersResponse.Builder): com.sf.base.MiniUploadWallpapersResponseKt.Dsl = Dsl(builder)
    }

    /**
     * Produces the final message from the builder once all urls edits are done.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniUploadWallpapersResponse {
      val result = _builder.build()
      return result
    }

    public class UrlsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the list that the builder returns at that moment, so it reflects adds made
      * earlier in the same block.
      */
     public val urls: com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getUrls")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUrlsList()
      )
    /**
     * @param value The urls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addUrls")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.add(value: kotlin.String) {
      /**
       * The value is a non-null String by type, so a null URL cannot be added from Kotlin.
       */
      _builder.addUrls(value)
    }
    /**
     * @param value The urls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignUrls")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The urls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllUrls")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllUrls(values)
    }
    /**
     * @param values The urls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllUrls")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // urls += listOf("a", "b") appends both strings in order through addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The urls to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setUrls")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // With urls ["a", "b"], urls[1] = "c" gives ["a", "c"]. urls[2] = "c" is out of range,
      // because set does not append.
      _builder.setUrls(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearUrls")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlsProxy>.clear() {
      // Leaves urls empty. Clearing and then adding is how to replace the whole list inside a copy
      // block.
      _builder.clearUrls()
    }

  }
}
