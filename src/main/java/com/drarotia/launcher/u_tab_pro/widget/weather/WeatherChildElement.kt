/*
 * Data for one forecast row. Each field is nullable, and WeatherAdapter shows placeholders for
 * null values.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

data class WeatherChildElement(
    var date: String? = null,
    var icon: String? = null,
    var temperature: String? = null,
)
