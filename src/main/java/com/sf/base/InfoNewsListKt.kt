package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `InfoNewsOuterClass.InfoNewsList`.
 */
public class InfoNewsListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: InfoNewsOuterClass.InfoNewsList.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: InfoNewsOuterClass.InfoNewsList.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): InfoNewsOuterClass.InfoNewsList = builder.build()

    /**
     * Marker type for the infoNews list.
     */
     public class InfoNewsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()    /**
     * View of the builder's infoNews list.
     */
     public val infoNews: com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>
      /**
       * Each read wraps the builder's current list in a new read-only view; changes go only
       * through the extensions below, which the InfoNewsProxy type ties to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        builder.getInfoNewsList()
      )
    /**
     * @param value The infoNews to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInfoNews")
    public fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.add(value: InfoNewsOuterClass.InfoNews) {
      builder.addInfoNews(value)
    }/**
     * @param value The infoNews to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInfoNews")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.plusAssign(value: InfoNewsOuterClass.InfoNews) {
      // Inlined to add, so `infoNews += item` appends exactly one element at the end.
      add(value)
    }/**
     * @param values The infoNews to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInfoNews")
    public fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.addAll(values: kotlin.collections.Iterable<InfoNewsOuterClass.InfoNews>) {
      // Appends in the iteration order of values; an empty iterable leaves the list unchanged.
      builder.addAllInfoNews(values)
    }/**
     * @param values The infoNews to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInfoNews")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.plusAssign(values: kotlin.collections.Iterable<InfoNewsOuterClass.InfoNews>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The infoNews to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInfoNews")
    public operator fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.set(index: kotlin.Int, value: InfoNewsOuterClass.InfoNews) {
      // Replaces an existing element only; index must lie in 0 until the current size.
      builder.setInfoNews(index, value)
    }/**
     * Removes all infoNews entries.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInfoNews")
    public fun com.google.protobuf.kotlin.DslList<InfoNewsOuterClass.InfoNews, InfoNewsProxy>.clear() {
      // Empties the builder's list; later adds start again at index 0.
      builder.clearInfoNews()
    }
  }
}
