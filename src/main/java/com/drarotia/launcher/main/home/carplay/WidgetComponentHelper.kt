/*
 * Style identifiers for the weather and music widget components, three each.
 */
package com.drarotia.launcher.main.home.carplay

val weatherStyles = listOf("style_weather_1", "style_weather_2", "style_weather_3")
val musicStyles = listOf("style_music_1", "style_music_2", "style_music_3")
