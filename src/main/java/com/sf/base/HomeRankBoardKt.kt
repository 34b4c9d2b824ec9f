/*
 * Produces edited copies of a TabledApp.HomeRankBoard while leaving the original unchanged. The
 * copy function turns the message into a builder, wraps it in Dsl, runs the caller's block and
 * builds the result. Inside the block, apps reads the builder's repeated field, and the list
 * extensions write straight to the builder.
 */
package com.sf.base

object HomeRankBoardKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TabledApp.HomeRankBoard.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeRankBoard.Builder): Dsl = Dsl(builder)
    }

    /**
     * Run once by copy after the block finishes, so every change made through the extensions is
     * already in the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeRankBoard = _builder.build()

    /**
     * <pre>
     * 排行列表
     * </pre>
     */
     val apps: com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>
      /**
       * Each read wraps the builder's current list in a new read-only DslList; changes go through
       * the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * <pre>
     * 排行列表
     * </pre>
     *
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.add(value: TabledApp.HomeRankApp) {
      _builder.addApps(value)
    }
    /**
     * <pre>
     * 排行列表
     * </pre>
     *
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<TabledApp.HomeRankApp>) {
      _builder.addAllApps(values)
    }

    /**
     * <pre>
     * 排行列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.set(index: kotlin.Int, value: TabledApp.HomeRankApp) {
      // Replaces an existing entry; an index outside the current size throws instead of appending.
      _builder.setApps(index, value)
    }
    /**
     * <pre>
     * 排行列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.clear() {
      _builder.clearApps()
    }

    @kotlin.jvm.JvmName("plusAssignApps")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.plusAssign(value: TabledApp.HomeRankApp) {
      add(value)
    }
    @kotlin.jvm.JvmName("plusAssignAllApps")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<TabledApp.HomeRankApp>) {
      addAll(values)
    }

    /**
     * Serves only as a type argument that ties these extensions to apps; its private constructor
     * keeps it from being created.
     */
    class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Example: board.copy { apps += app } on a board with two apps returns one with three, and board
 * keeps its two.
 */
@kotlin.jvm.JvmSynthetic
inline fun TabledApp.HomeRankBoard.copy(block: HomeRankBoardKt.Dsl.() -> kotlin.Unit): TabledApp.HomeRankBoard =
  HomeRankBoardKt.Dsl._create(this.toBuilder()).apply { block() }._build()
