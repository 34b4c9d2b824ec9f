/*
 * Wraps a builder for TabledApp.AppTopicResponse in a Kotlin DSL whose two repeated fields, apps
 * and categories, are edited through list-shaped handles. Each edit goes straight to the private
 * builder, so the Dsl keeps no state of its own. A Dsl is made only by _create and finished by
 * _build, and the copy function in the companion file calls them in that order around the caller's
 * block. The proxy classes tag each handle's type, so extensions named add or clear reach the
 * right field.
 */
package com.sf.base

public object AppTopicResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.AppTopicResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.AppTopicResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from the wrapped builder; the returned message is immutable, so edits
     * made to the builder after this call do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.AppTopicResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's apps list in a new DslList; the AppsProxy type argument is
      * what makes the extensions below apply to this handle and not to categories.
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
      _builder.addApps(value)
    }
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.plusAssign(value: com.sf.base.TabledApp.RecommendedApp) {
      // Lets apps += app append one element by forwarding to add.
      add(value)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.RecommendedApp>) {
      _builder.addAllApps(values)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.RecommendedApp>) {
      // This overload is chosen when the right side is an Iterable, so apps += listOf(a, b)
      // appends a and then b after the current last element.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.RecommendedApp) {
      // Kotlin's apps[i] = x lands here and replaces one element in place; i must lie in 0 until
      // the current size.
      _builder.setApps(index, value)
    }
    /**
     * Both clear extensions in this class erase to the same JVM signature, clear(DslList), so
     * their distinct JvmName values are what let them coexist.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.RecommendedApp, AppsProxy>.clear() {
      _builder.clearApps()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Same scheme as apps, tagged with CategoriesProxy so that categories.add(c) reaches
      * addCategories.
      */
     public val categories: com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.add(value: com.sf.base.TabledApp.AppTopicCategory) {
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.plusAssign(value: com.sf.base.TabledApp.AppTopicCategory) {
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.AppTopicCategory>) {
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.AppTopicCategory>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.AppTopicCategory) {
      // categories[i] = c replaces one entry, and the list length does not change.
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.AppTopicCategory, CategoriesProxy>.clear() {
      _builder.clearCategories()
    }

  }
}
