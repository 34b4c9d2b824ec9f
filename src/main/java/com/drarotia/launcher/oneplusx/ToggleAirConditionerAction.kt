package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.App
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService

/**
 * 空调开关
 */
private val ToggleAirConditionerAction: () -> Unit = {
    PluginAirConditionerService.toggleAirConditioner(App.getInstance())
}
