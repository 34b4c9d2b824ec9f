package com.sf.base

object ThemeExpiredListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.ThemeExpiredList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeExpiredList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeExpiredList = _builder.build()

    /**
     * <pre>
     *过期主题列表
     * </pre>
     */
    val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>
      /**
       * Wraps the builder's list anew on each read; the DslList itself offers no mutation, so
       * edits go through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * <pre>
     *过期主题列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.add(value: com.sf.base.Theme.ThemeExpired) {
      // Adds one element at the end; the builder throws NullPointerException for null, which
      // Kotlin's non-null type already rules out.
      _builder.addList(value)
    }
    /**
     * <pre>
     *过期主题列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.plusAssign(value: com.sf.base.Theme.ThemeExpired) {
      add(value)
    }
    /**
     * <pre>
     *过期主题列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemeExpired>) {
      _builder.addAllList(values)
    }
    /**
     * <pre>
     *过期主题列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemeExpired>) {
      // Forwards to addAll, so += with an Iterable appends every element in iteration order and
      // does nothing for an empty one.
      addAll(values)
    }
    /**
     * <pre>
     *过期主题列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.ThemeExpired) {
      // Valid indices are 0 until list.size; any other index throws IndexOutOfBoundsException
      // instead of growing the list.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     *过期主题列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeExpired, Dsl.ListProxy>.clear() {
      _builder.clearList()
    }

    /**
     * Never constructed; it exists only as the second type argument, so these extensions apply to
     * this field's list alone.
     */
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Edits run in block order on a builder of this message; for example, set(0, x) on a list of 2
 * yields [x, old second].
 */
inline fun Theme.ThemeExpiredList.copy(block: ThemeExpiredListKt.Dsl.() -> Unit): Theme.ThemeExpiredList =
  ThemeExpiredListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
