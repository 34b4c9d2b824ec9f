package com.sf.base

object ThemeAppIconListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.ThemeAppIconList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeAppIconList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeAppIconList = _builder.build()

    /**
     * <pre>
     *app图标列表
     * </pre>
     */
    val list: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>
      /**
       * A new read-only DslList over the builder's list is made on every access; mutate it with
       * add, set, addAll or clear below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * <pre>
     *app图标列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.add(value: com.sf.base.Theme.ThemeAppIcon) {
      _builder.addList(value)
    }
    /**
     * <pre>
     *app图标列表
     * </pre>
     *
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.plusAssign(value: com.sf.base.Theme.ThemeAppIcon) {
      // Forwards to add, so list += value and list.add(value) behave identically, including the
      // rejection of null.
      add(value)
    }
    /**
     * <pre>
     *app图标列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemeAppIcon>) {
      // Appends the values in iteration order after the existing elements; an empty Iterable
      // leaves the list unchanged.
      _builder.addAllList(values)
    }
    /**
     * <pre>
     *app图标列表
     * </pre>
     *
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.ThemeAppIcon>) {
      addAll(values)
    }
    /**
     * <pre>
     *app图标列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.ThemeAppIcon) {
      // Overwrites the element at index; the index must lie within the current size, otherwise
      // IndexOutOfBoundsException is thrown.
      _builder.setList(index, value)
    }
    /**
     * <pre>
     *app图标列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.ThemeAppIcon, Dsl.ListProxy>.clear() {
      // After clearing, the built message holds an empty list; a repeated field has no unset state
      // distinct from empty.
      _builder.clearList()
    }

    /**
     * Private constructor: no instance ever exists. The type only separates this field's DslList
     * from any other list of the same element type.
     */
    class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
inline fun Theme.ThemeAppIconList.copy(block: ThemeAppIconListKt.Dsl.() -> Unit): Theme.ThemeAppIconList =
  ThemeAppIconListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
