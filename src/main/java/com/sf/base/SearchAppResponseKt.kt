package com.sf.base

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

//@formatter:off
public class SearchAppResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val `_builder`: TabledApp.SearchAppResponse.Builder
  ) {
    public companion object {
      /**
       * Published so inline copy can reach this internal factory; JvmSynthetic hides it from Java.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: TabledApp.SearchAppResponse.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): TabledApp.SearchAppResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : DslProxy()

    /**
     * `repeated SearchApp apps`
     */
    public val apps: com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>
      /**
       * AppsProxy marks this list so the add, set and clear extensions below target the apps
       * field.
       */
      @JvmSynthetic
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * `repeated SearchApp apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.add(value: TabledApp.SearchApp) {
      // Appends after existing entries; earlier apps keep their positions.
      _builder.addApps(value)
    }
    /**
     * `repeated SearchApp apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.plusAssign(value: TabledApp.SearchApp) {
      add(value)
    }
    /**
     * `repeated SearchApp apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<TabledApp.SearchApp>) {
      // Appends in iteration order; an empty iterable adds nothing.
      _builder.addAllApps(values)
    }
    /**
     * `repeated SearchApp apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<TabledApp.SearchApp>) {
      // Operator form of addAll, so callers can write apps += listOf(...).
      addAll(values)
    }
    /**
     * `repeated SearchApp apps`
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.set(index: kotlin.Int, value: TabledApp.SearchApp) {
      // index must be below the current apps count, otherwise the builder throws
      // IndexOutOfBoundsException.
      _builder.setApps(index, value)
    }
    /**
     * `repeated SearchApp apps`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<TabledApp.SearchApp, AppsProxy>.clear() {
      // Removes all apps; the response then builds with an empty list.
      _builder.clearApps()
    }
  }
}
