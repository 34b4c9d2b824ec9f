package com.sf.base

/**
 * Protobuf type `SearchKeywordList`
 */
public object SearchKeywordListKt {
  /**
   * Wraps one SearchKeywordList builder. The private constructor means instances come only from
   * _create, so each Dsl works on exactly the builder it was handed.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Search.SearchKeywordList.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy call this internal factory. JvmSynthetic keeps it
       * out of Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Search.SearchKeywordList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the copy block, so the message includes every add, set and clear made inside it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Search.SearchKeywordList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `repeated SearchKeyword list`
     */
     public val list: com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>
      /**
       * This is a read view of the field. Change it through the add, plusAssign, set and clear
       * extensions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * `repeated SearchKeyword list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.add(value: com.sf.base.Search.SearchKeyword) {
      _builder.addList(value)
    }
    /**
     * `repeated SearchKeyword list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.plusAssign(value: com.sf.base.Search.SearchKeyword) {
      add(value)
    }
    /**
     * `repeated SearchKeyword list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Search.SearchKeyword>) {
      // Appends in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllList(values)
    }
    /**
     * `repeated SearchKeyword list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Search.SearchKeyword>) {
      addAll(values)
    }
    /**
     * `repeated SearchKeyword list`
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.set(index: kotlin.Int, value: com.sf.base.Search.SearchKeyword) {
      // index must point at an existing element. set replaces it and never grows the list.
      _builder.setList(index, value)
    }
    /**
     * `repeated SearchKeyword list`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Search.SearchKeyword, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
