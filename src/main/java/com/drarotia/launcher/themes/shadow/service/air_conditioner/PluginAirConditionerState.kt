package com.drarotia.launcher.themes.shadow.service.air_conditioner

/**
 * Sentinel with -1 in all three fields. Compare against it to detect a state that could not be
 * read.
 */
val unknownState = PluginAirConditionerState(-1, -1, -1)
