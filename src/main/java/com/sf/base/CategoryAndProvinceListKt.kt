package com.sf.base

/**
 * ```
 * 广播台类别和省份集合返回
 * ```
 *
 * Protobuf type `CategoryAndProvinceList`
 */
public object CategoryAndProvinceListKt {
  /**
   * This Dsl carries two independent lists over one builder. Edits to either go straight into that
   * builder, which _build then reads.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.CategoryAndProvinceList.Builder
  ) {
    /**
     * With the constructor private, _create is the only way to get a Dsl. PublishedApi exposes it
     * to the inline copy function.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.CategoryAndProvinceList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call reflects both lists as they stand at that moment. Earlier results are unaffected
     * by later edits.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.CategoryAndProvinceList = _builder.build()

    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     */
     public val category: com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>
      /**
       * Each read wraps the builder's current category list in a new DslList typed with
       * CategoryProxy. That type decides which add, set and clear apply.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoryList()
      )
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     * @param value The category to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCategory")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.add(value: com.sf.base.Radio.CategoryItem) {
      // Appends to category only. The province list is untouched.
      _builder.addCategory(value)
    }
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     * @param value The category to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategory")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.plusAssign(value: com.sf.base.Radio.CategoryItem) {
      add(value)
    }
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     * @param values The category to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategory")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Radio.CategoryItem>) {
      // Appends all categories in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllCategory(values)
    }
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     * @param values The category to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategory")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Radio.CategoryItem>) {
      addAll(values)
    }
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     * @param index The index to set the value at.
     * @param value The category to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategory")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.set(index: kotlin.Int, value: com.sf.base.Radio.CategoryItem) {
      // Replaces an existing category. An index outside the current size fails rather than growing
      // the list.
      _builder.setCategory(index, value)
    }
    /**
     * ```
     * 分类
     * ```
     *
     * `repeated .CategoryItem category = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategory")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.CategoryItem, CategoryProxy>.clear() {
      // Clears category only. Provinces set earlier remain.
      _builder.clearCategory()
    }

    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     */
     public val province: com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>
      /**
       * Typed with ProvinceProxy, so the province overloads of add, set and clear are chosen, not
       * the category ones.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getProvinceList()
      )
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     * @param value The province to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProvince")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.add(value: com.sf.base.Radio.ProvinceItem) {
      // Appends to province only. The category list is untouched.
      _builder.addProvince(value)
    }
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     * @param value The province to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProvince")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.plusAssign(value: com.sf.base.Radio.ProvinceItem) {
      add(value)
    }
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     * @param values The province to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProvince")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Radio.ProvinceItem>) {
      // Appends all provinces in iteration order. An empty iterable changes nothing.
      _builder.addAllProvince(values)
    }
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     * @param values The province to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProvince")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Radio.ProvinceItem>) {
      addAll(values)
    }
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     * @param index The index to set the value at.
     * @param value The province to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProvince")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.set(index: kotlin.Int, value: com.sf.base.Radio.ProvinceItem) {
      // Replaces an existing province. An index outside the current size fails instead of
      // extending the list.
      _builder.setProvince(index, value)
    }
    /**
     * ```
     * 省份
     * ```
     *
     * `repeated .ProvinceItem province = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProvince")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.ProvinceItem, ProvinceProxy>.clear() {
      // Clears province only. Categories remain.
      _builder.clearProvince()
    }
    /**
     * Both lists have add, set and clear with the same names. The distinct proxy types are what
     * let the compiler keep the two sets of overloads apart.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CategoryProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * ProvinceProxy is only a type tag, and its private constructor keeps it from ever being
     * created.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ProvinceProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
