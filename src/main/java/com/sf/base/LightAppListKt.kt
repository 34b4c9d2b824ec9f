package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

/**
 * Kotlin DSL for building `LightAppOuterClass.LightAppList`.
 */
public class LightAppListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: LightAppOuterClass.LightAppList.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: LightAppOuterClass.LightAppList.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): LightAppOuterClass.LightAppList = builder.build()

    /**
     * Marker type for the apps list.
     */
     public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()    /**
     * View of the builder's apps list.
     */
     public val apps: com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>
      /**
       * Each read wraps the builder's current list in a new read-only view; changes go only
       * through the extensions below, tied to this field by AppsProxy.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        builder.getAppsList()
      )
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.add(value: LightAppOuterClass.LightApp) {
      builder.addApps(value)
    }/**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.plusAssign(value: LightAppOuterClass.LightApp) {
      // Inlined to add, so `apps += app` appends exactly one element at the end.
      add(value)
    }/**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<LightAppOuterClass.LightApp>) {
      // Appends in the iteration order of values; an empty iterable leaves the list unchanged.
      builder.addAllApps(values)
    }/**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<LightAppOuterClass.LightApp>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.set(index: kotlin.Int, value: LightAppOuterClass.LightApp) {
      // Replaces an existing element only; index must lie in 0 until the current size.
      builder.setApps(index, value)
    }/**
     * Removes all apps.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<LightAppOuterClass.LightApp, AppsProxy>.clear() {
      // Empties the builder's list; later adds start again at index 0.
      builder.clearApps()
    }
  }
}
