/*
 * Creates altered copies of a Theme.HomeRecommendAppSwapResp, whose one editable field here is a
 * repeated list of Theme.HomeRecommendApp. The inline copy makes a builder from the response, lets
 * the block work on it through Dsl, and builds a fresh response when the block ends. Reads go
 * through list, and writes go through the DslList extensions, which all call into the same
 * builder.
 */
package com.sf.base

object HomeRecommendAppSwapRespKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.HomeRecommendAppSwapResp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.HomeRecommendAppSwapResp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Nothing is built until copy calls this, so the block's edits accumulate in the builder
     * first.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.HomeRecommendAppSwapResp = _builder.build()

    /**
     * <pre>
     * 推荐应用列表
     * </pre>
     */
     val list: com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>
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
      // Appends to the end; the new element's index equals the list size before the call.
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
      // Empties the field; list.clear() followed by list += items lets the block replace the whole
      // list.
      _builder.clearList()
    }

    @kotlin.jvm.JvmName("plusAssignList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.plusAssign(value: Theme.HomeRecommendApp) {
      add(value)
    }
    /**
     * Passing an empty Iterable adds nothing and leaves the list as it was.
     */
    @kotlin.jvm.JvmName("plusAssignAllList")
    operator fun com.google.protobuf.kotlin.DslList<Theme.HomeRecommendApp, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Theme.HomeRecommendApp>) {
      addAll(values)
    }

    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Example: resp.copy { list.clear(); list += app } returns a response whose list holds just app.
 */
@kotlin.jvm.JvmSynthetic
inline fun Theme.HomeRecommendAppSwapResp.copy(block: HomeRecommendAppSwapRespKt.Dsl.() -> kotlin.Unit): Theme.HomeRecommendAppSwapResp =
  HomeRecommendAppSwapRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
