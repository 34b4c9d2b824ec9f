/*
 * Builds modified copies of a TabledApp.HomeRankBoardList, each entry of which is a HomeRankBoard.
 * copy converts the message to a builder, hands it to Dsl for the caller's block, then builds a
 * new message, so the receiver stays as it was. The boards property and its extensions are what
 * the block uses to change the builder.
 */
package com.sf.base

object HomeRankBoardListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TabledApp.HomeRankBoardList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.HomeRankBoardList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the block left in the builder; copy calls it only after the block
     * returns.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.HomeRankBoardList = _builder.build()

    /**
     * <pre>
     * 数据集
     * </pre>
     */
     val boards: com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getBoardsList()
      )
    /**
     * <pre>
     * 数据集
     * </pre>
     *
     * @param value The boards to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBoards")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.add(value: TabledApp.HomeRankBoard) {
      _builder.addBoards(value)
    }
    /**
     * <pre>
     * 数据集
     * </pre>
     *
     * @param values The boards to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBoards")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.addAll(values: kotlin.collections.Iterable<TabledApp.HomeRankBoard>) {
      _builder.addAllBoards(values)
    }

    /**
     * <pre>
     * 数据集
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The boards to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBoards")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.set(index: kotlin.Int, value: TabledApp.HomeRankBoard) {
      // Overwrites the board at index in place; the list length stays the same, and an index out
      // of range throws.
      _builder.setBoards(index, value)
    }
    /**
     * <pre>
     * 数据集
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBoards")
    fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.clear() {
      // Removes every board, so a later add starts a fresh list at index 0.
      _builder.clearBoards()
    }

    @kotlin.jvm.JvmName("plusAssignBoards")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.plusAssign(value: TabledApp.HomeRankBoard) {
      // Lets boards += board read like collection code while still going through add and so
      // through the builder.
      add(value)
    }
    @kotlin.jvm.JvmName("plusAssignAllBoards")
    operator fun com.google.protobuf.kotlin.DslList<TabledApp.HomeRankBoard, BoardsProxy>.plusAssign(values: kotlin.collections.Iterable<TabledApp.HomeRankBoard>) {
      addAll(values)
    }

    class BoardsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun TabledApp.HomeRankBoardList.copy(block: HomeRankBoardListKt.Dsl.() -> kotlin.Unit): TabledApp.HomeRankBoardList =
  HomeRankBoardListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
