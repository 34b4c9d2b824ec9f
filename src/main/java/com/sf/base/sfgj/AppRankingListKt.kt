package com.sf.base.sfgj

/**
 * Protobuf type `AppRankingList`
 */
public object AppRankingListKt {
  /**
   * Wraps one AppRankingList builder; every change below is written straight into it, and no state
   * lives beside it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppRankingList.Builder
  ) {
    /**
     * The constructor is private, so _create is the only entry; PublishedApi makes it callable
     * from the inline copy.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppRankingList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppRankingList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated AppRanking list`
     */
     public val list: com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>
      /**
       * Each read wraps the builder's AppRanking list in a new DslList; ListProxy binds the
       * extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * `repeated AppRanking list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.add(value: Sfgj.AppRanking) {
      // JvmName gives each extension a distinct JVM name, because erasure would otherwise leave
      // them with the same signature.
      _builder.addList(value)
    }
    /**
     * `repeated AppRanking list`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.plusAssign(value: Sfgj.AppRanking) {
      add(value)
    }
    /**
     * `repeated AppRanking list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.addAll(values: kotlin.collections.Iterable<Sfgj.AppRanking>) {
      // Appends in iteration order; passing an empty iterable changes nothing.
      _builder.addAllList(values)
    }
    /**
     * `repeated AppRanking list`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.plusAssign(values: kotlin.collections.Iterable<Sfgj.AppRanking>) {
      addAll(values)
    }
    /**
     * `repeated AppRanking list`
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.set(index: kotlin.Int, value: Sfgj.AppRanking) {
      // Index must be within 0 until list.size; it replaces the element there and never appends.
      _builder.setList(index, value)
    }
    /**
     * `repeated AppRanking list`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRanking, ListProxy>.clear() {
      _builder.clearList()
    }
  }
}
