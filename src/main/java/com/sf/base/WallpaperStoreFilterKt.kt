/*
 * Offers a Kotlin builder-style scope for WallpaperStoreFilter messages, whose one field is a
 * repeated list of FilterField entries. The Dsl wraps a single builder, and fields returns a
 * read-only view of that builder's list. The add, addAll, set and clear extensions on that view
 * each write into the builder. The copy extension is the entry point: it starts from the message's
 * toBuilder result, runs the block and then builds a new message once.
 */
package com.sf.base

object WallpaperStoreFilterKt {
  /**
   * The DSL marker stops a nested block from reaching an outer Dsl's receiver without an explicit
   * this@ label.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreFilter.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreFilter.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once per copy, after the caller's block has finished editing the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreFilter = _builder.build()

    /**
     * <pre>
     *过滤字段列表
     * </pre>
     */
     val fields: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>
      /**
       * Returns a fresh wrapper around the builder's current list on each read; FieldsProxy marks
       * it so that the extensions below bind only to this field.
       */
      @kotlin.jvm.JvmName("getFields")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldsList()
      )
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     *
     * @param value The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFields")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.FilterField) {
      _builder.addFields(value)
    }
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     *
     * @param value The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFields")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.FilterField) {
      // Routes += of one FilterField to add, so both spellings append in the same way.
      add(value)
    }
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     *
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFields")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.FilterField>) {
      _builder.addAllFields(values)
    }
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     *
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFields")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.FilterField>) {
      // The Iterable overload of += goes through addAll. For example, fields += listOf(a, b) on a
      // list that already holds one entry leaves three entries.
      addAll(values)
    }
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The fields to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFields")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.FilterField) {
      // The index must be below the current size; the entry there is replaced and the list does
      // not grow.
      _builder.setFields(index, value)
    }
    /**
     * <pre>
     *过滤字段列表
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFields")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.FilterField, FieldsProxy>.clear() {
      _builder.clearFields()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class FieldsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperStoreFilter.copy(block: com.sf.base.WallpaperStoreFilterKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreFilter =
  com.sf.base.WallpaperStoreFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()
