/*
 * Applies an air-conditioner state to the navigation bar's temperature text as a suspend function
 * value. It writes either the temperature digits or a placeholder, then picks the text colour from
 * the power flag, preferring the element's configured colours over built-in white colour
 * resources; if the text view is null, nothing changes.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.CoroutineScope

/**
 * 更新空调文本
 */
internal class AirConditionerTextUpdate(
    private val element: NavigationBar02Element,
    private val state: PluginAirConditionerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        element.binding.apply {
            // Only 10 to 32 inclusive are shown, so 24 shows "24" while 9 or 33 show "--".
            if (state.temperature in 10..32) {
                tvAirTemperature?.text = state.temperature.toString()
            } else {
                tvAirTemperature?.text = "--"
            }
            tvAirTemperature?.setTextColor(
                if (state.power == 1) {
                    element.sourceBean?.fontColor01?.parseColorOrNull()
                        ?: element.context.getColorCompat(Colors.colorWhite01)
                } else {
                    element.sourceBean?.fontColor02?.parseColorOrNull()
                        ?: element.context.getColorCompat(Colors.colorWhite01_60)
                }
            )
        }
    }

}
