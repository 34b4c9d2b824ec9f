/*
 * Offers a Kotlin DSL over a Weather.WeatherInfo builder with a string city and a repeated
 * forecast field. The forecast elements are themselves WeatherInfo messages, so forecasts can nest
 * to any depth. The copy extension at the end is the entry point: it makes a builder from the
 * receiver, runs the block on the Dsl, then builds a new message. The forecast extensions act only
 * on a DslList tagged with ForecastProxy and resolve only inside that block.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WeatherInfoKt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(private val _builder: Weather.WeatherInfo.Builder) {
    companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Weather.WeatherInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): Weather.WeatherInfo = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ForecastProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Wraps the builder's current forecast list anew on every read, so it reflects earlier adds in
     * the same block.
     */
    val forecast: com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, Dsl.ForecastProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
            _builder.getForecastList()
        )

    /**
     * @param value The forecast to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addForecast")
    fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.add(value: Weather.WeatherInfo) {
        // Appends at the end; the entry keeps whatever city and forecasts it was built with.
        _builder.addForecast(value)
    }

    /**
     * @param value The forecast to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignForecast")
    inline operator fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.plusAssign(value: Weather.WeatherInfo) {
        add(value)
    }

    /**
     * @param values The forecast to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllForecast")
    fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.addAll(values: kotlin.collections.Iterable<Weather.WeatherInfo>) {
        _builder.addAllForecast(values)
    }

    /**
     * @param values The forecast to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllForecast")
    inline operator fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.plusAssign(values: kotlin.collections.Iterable<Weather.WeatherInfo>) {
        // Adds values in iteration order: forecast += listOf(a, b) after forecast += c yields c,
        // a, b.
        addAll(values)
    }

    /**
     * @param index The index to set the value at.
     * @param value The forecast to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setForecast")
    operator fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.set(
        index: kotlin.Int,
        value: Weather.WeatherInfo
    ) {
        // Replaces only the entry at index; the other entries keep their positions.
        _builder.setForecast(index, value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearForecast")
    fun com.google.protobuf.kotlin.DslList<Weather.WeatherInfo, ForecastProxy>.clear() {
        // Removes every forecast entry, while city keeps its value.
        _builder.clearForecast()
    }

    /**
     * `string city`
     */
    public var city: kotlin.String
      @kotlin.jvm.JvmName("getCity")
      get() = _builder.getCity()
      @kotlin.jvm.JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    /**
     * Resets city to its default; forecast is not touched.
     */
    public fun clearCity() {
      _builder.clearCity()
    }
}
}
/**
 * JvmSynthetic hides this copy from Java; Kotlin callers get a new WeatherInfo, and the receiver
 * stays as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Weather.WeatherInfo.copy(block: com.sf.base.WeatherInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.Weather.WeatherInfo =
  com.sf.base.WeatherInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
