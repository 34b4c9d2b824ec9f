package com.sf.base

/**
 * ```
 *汽车增值服务内容列表
 * ```
 *
 * Protobuf type `CarServiceItemList`
 */
public object CarServiceItemListKt {
  /**
   * All edits go straight into the wrapped builder, and _build reads that same builder. The Dsl
   * adds no state of its own.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.CarService.CarServiceItemList.Builder
  ) {
    /**
     * The constructor is private, so _create is the only entry point. PublishedApi lets the inline
     * copy function call it from other modules.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.CarService.CarServiceItemList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the builder's state at that moment. A message already returned is not
     * affected by later edits.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.CarService.CarServiceItemList = _builder.build()

    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     */
     public val list: com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>
      /**
       * A new DslList view over the builder's list is made on each access. Mutation happens only
       * through the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getListList()
      )
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.add(value: com.sf.base.CarService.CarServiceItem) {
      // Appends one item at the end, so the list keeps the order of the calls.
      _builder.addList(value)
    }
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.plusAssign(value: com.sf.base.CarService.CarServiceItem) {
      add(value)
    }
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.CarService.CarServiceItem>) {
      // Appends every element in iteration order. An empty iterable changes nothing.
      _builder.addAllList(values)
    }
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.CarService.CarServiceItem>) {
      addAll(values)
    }
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     * @param index The index to set the value at.
     * @param value The list to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setList")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.set(index: kotlin.Int, value: com.sf.base.CarService.CarServiceItem) {
      // Overwrites an existing position only. An index outside the current size fails instead of
      // extending the list.
      _builder.setList(index, value)
    }
    /**
     * ```
     *汽车增值服务内容列表
     * ```
     *
     * `repeated .CarServiceItem list = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearList")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CarService.CarServiceItem, ListProxy>.clear() {
      // Removes every item from this list only.
      _builder.clearList()
    }
    /**
     * ListProxy only marks which DslList these extensions apply to. Its private constructor means
     * no instance is ever made.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
