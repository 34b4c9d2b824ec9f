/*
 * Lets a copy block rework the repeated apps field of TabledApp.RecommendedAppList. copy wraps the
 * message's builder in a Dsl. Within the block, apps is a DslList tagged with AppsProxy, and its
 * add, addAll, set and clear extensions forward each change to the builder. The builder is turned
 * into the returned message by _build only after the block finishes, so steps in the block take
 * effect in the order written.
 */
package com.sf.base

public object RecommendedAppListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.RecommendedAppList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.RecommendedAppList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.RecommendedAppList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each access wraps the builder's current apps list in a new DslList. The AppsProxy tag is
      * what lets the extensions below match this field and no other list of RecommendedApp.
      */
     public val apps: com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.add(value: com.sf.base.TabledApp.RecommendedApp) {
      // The change lands on the builder rather than on the receiver, so the appended app is
      // visible the next time apps is read.
      _builder.addApps(value)
    }
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.plusAssign(value: com.sf.base.TabledApp.RecommendedApp) {
      add(value)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.RecommendedApp>) {
      // Appends every element of values, in iteration order, after the apps already present.
      _builder.addAllApps(values)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.RecommendedApp>) {
      // Selected for apps += someIterable, while a single RecommendedApp on the right side goes to
      // the one-item overload.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.RecommendedApp) {
      // Overwrites the app at index. index must fall between 0 and one less than the number of
      // apps the builder holds now.
      _builder.setApps(index, value)
    }
    /**
     * Removes every app from the builder. Appends made later in the same block start from an empty
     * field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.clear() {
      _builder.clearApps()
    }

  }
}
/**
 * For example, { apps.clear(); apps += newApps } returns a list holding only newApps. Reversing
 * those two steps would leave apps empty.
 */
public inline fun com.sf.base.TabledApp.RecommendedAppList.copy(block: com.sf.base.RecommendedAppListKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.RecommendedAppList =
  com.sf.base.RecommendedAppListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
