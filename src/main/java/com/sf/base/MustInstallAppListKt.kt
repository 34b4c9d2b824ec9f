/*
 * Gives Kotlin a builder-backed way to edit a TabledApp.MustInstallAppList, whose repeated apps
 * field holds MustInstallApp messages. The copy extension passes a cloned builder to _create, runs
 * the block, then calls _build. Every apps operator forwards to one builder method, so all changes
 * accumulate in the builder that _build reads.
 */
package com.sf.base

public class MustInstallAppListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.MustInstallAppList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.MustInstallAppList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's current state, so it must run after the block for the block's
     * edits to appear.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.MustInstallAppList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Every read wraps the builder's current apps list in a new DslList. AppsProxy restricts the
      * extensions below to this field.
      */
     public val apps: com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.add(value: com.sf.base.TabledApp.MustInstallApp) {
      // Appends one app at the end. @JvmName keeps each extension's JVM signature unique despite
      // DslList type erasure.
      _builder.addApps(value)
    }
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.plusAssign(value: com.sf.base.TabledApp.MustInstallApp) {
      // apps += app lands here and forwards to add, so both forms share one builder call.
      add(value)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.MustInstallApp>) {
      // Appends all values in iteration order. For example, adding two apps to three existing ones
      // places them at indices 3 and 4.
      _builder.addAllApps(values)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.MustInstallApp>) {
      // Selected instead of the single-app overload when the argument is an Iterable.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.MustInstallApp) {
      // apps[2] = app replaces the third entry, and the count stays the same.
      _builder.setApps(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.MustInstallApp, AppsProxy>.clear() {
      // After this, a fresh read of apps has size 0.
      _builder.clearApps()
    }
  }
}
