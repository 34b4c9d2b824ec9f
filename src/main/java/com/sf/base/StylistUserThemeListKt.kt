package com.sf.base

object StylistUserThemeListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.StylistUserThemeList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.StylistUserThemeList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.StylistUserThemeList = _builder.build()

    /**
     * <pre>
     *用户主题列表
     * </pre>
     */
    val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>
      /**
       * Each read wraps the builder's current list in a fresh DslList, which is read-only; change
       * the field only through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * <pre>
     *用户主题列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.add(value: com.sf.base.Theme.StylistUserTheme) {
      // Appends at the end. The builder rejects null with NullPointerException, and the non-null
      // parameter type already stops Kotlin callers.
      _builder.addList(value)
    }
    /**
     * <pre>
     *用户主题列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.plusAssign(value: com.sf.base.Theme.StylistUserTheme) {
      add(value)
    }
    /**
     * <pre>
     *用户主题列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.StylistUserTheme>) {
      _builder.addAllList(values)
    }
    /**
     * <pre>
     *用户主题列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.StylistUserTheme>) {
      addAll(values)
    }
    /**
     * <pre>
     *用户主题列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.StylistUserTheme) {
      // Replaces an existing element only; an index outside 0 until list.size throws
      // IndexOutOfBoundsException, so set cannot append.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     *用户主题列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.StylistUserTheme, Dsl.ListProxy>.clear() {
      _builder.clearList()
    }

    /**
     * Never instantiated because the constructor is private; it only serves as a type tag that
     * ties these extensions to this field's list.
     */
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Block steps run in order on the builder, so list.clear() followed by list += x builds a message
 * whose list holds only x.
 */
inline fun Theme.StylistUserThemeList.copy(block: StylistUserThemeListKt.Dsl.() -> Unit): Theme.StylistUserThemeList =
  StylistUserThemeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
