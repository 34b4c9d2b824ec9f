package com.sf.base

/**
 * ```
 *汽车系列列表
 * ```
 *
 * Protobuf type `CarSeriesList`
 */
public object CarSeriesListKt {
  /**
   * Each Dsl wraps one builder and writes every change straight into it. It holds no state of its
   * own, so the builder passed to _create is the one that build() reads.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.CarSeriesList.Builder
  ) {
    /**
     * The constructor is private, so _create is the only entry point. PublishedApi lets the public
     * inline copy function reach it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.CarSeriesList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the builder's current state, so later edits do not change a message
     * already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.CarSeriesList = _builder.build()

    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     */
     public val series: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>
      /**
       * Each read wraps the builder's current series list in a new DslList. Changes go through the
       * extension functions below, not through this view.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSeriesList()
      )
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     * @param value The series to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSeries")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.add(value: com.sf.base.Tool.CarSeries) {
      // Appends at the end, so the list keeps the order of the add calls.
      _builder.addSeries(value)
    }
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     * @param value The series to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSeries")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.plusAssign(value: com.sf.base.Tool.CarSeries) {
      add(value)
    }
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     * @param values The series to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSeries")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.CarSeries>) {
      // Appends in the iteration order of values. An empty iterable leaves the list as it was.
      _builder.addAllSeries(values)
    }
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     * @param values The series to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSeries")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.CarSeries>) {
      addAll(values)
    }
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     * @param index The index to set the value at.
     * @param value The series to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSeries")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.CarSeries) {
      // Replaces an existing element only. An index outside the current size fails instead of
      // growing the list.
      _builder.setSeries(index, value)
    }
    /**
     * ```
     **
     * 汽车系列列表
     * ```
     *
     * `repeated .CarSeries series = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSeries")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarSeries, SeriesProxy>.clear() {
      // Empties only the series list and keeps the other builder state.
      _builder.clearSeries()
    }
    /**
     * SeriesProxy is only a type tag that ties these extension functions to the series list. Its
     * private constructor keeps it from ever being created.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SeriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
