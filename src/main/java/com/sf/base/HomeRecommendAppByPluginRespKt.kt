/*
 * Gives Kotlin a block-style way to derive a new Theme.HomeRecommendAppByPluginResp from an
 * existing one. copy seeds a builder from the response. The block edits its repeated field of
 * Theme.HomeRecommendApp through list and the extension functions. _build then turns the builder
 * into the returned response, and the original is not modified because all edits land on the
 * builder.
 */
package com.sf.base

object HomeRecommendAppByPluginRespKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.HomeRecommendAppByPluginResp.Builder
  ) {
    /**
     * _create and _build are internal but marked PublishedApi so the public inline copy can call
     * them from callers' code.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.HomeRecommendAppByPluginResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.HomeRecommendAppByPluginResp = _builder.build()

    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     */
     val list: com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>
      /**
       * Reads the builder's field through getListList on every access; the returned DslList is a
       * view, not something to edit.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.add(value: Theme.HomeRecommendApp) {
      _builder.addList(value)
    }
    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.addAll(values: kotlin.collections.Iterable<Theme.HomeRecommendApp>) {
      // Appends every element of values in iteration order after the existing entries.
      _builder.addAllList(values)
    }

    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.set(index: kotlin.Int, value: Theme.HomeRecommendApp) {
      // Example: with three entries, list[1] = app replaces the second and leaves the size at
      // three; list[3] = app throws.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.clear() {
      _builder.clearList()
    }

    @kotlin.jvm.JvmName("plusAssignList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.plusAssign(value: Theme.HomeRecommendApp) {
      add(value)
    }
    @kotlin.jvm.JvmName("plusAssignAllList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.HomeRecommendApp>) {
      addAll(values)
    }

    /**
     * Type tag only, keeping these extensions from applying to a DslList of another field.
     */
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.HomeRecommendAppByPluginResp.copy(block: HomeRecommendAppByPluginRespKt.Dsl.() -> kotlin.Unit): Theme.HomeRecommendAppByPluginResp =
  HomeRecommendAppByPluginRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
