/*
 * Extension functions on AirCondition2x2x02Element that pass a source bean and the element's
 * viewBinding to its updateState or updateByDelay.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程应用插件空调状态
 */
internal suspend fun AirCondition2x2x02Element.applyPluginState(
    pluginData: PluginAirConditionerState,
    bean: ElementSourceBean,
) = withContext(Dispatchers.Main) {
    // Runs on Dispatchers.Main, the main thread. The caller suspends until updateState
    // finishes.
    updateState(bean, pluginData, viewBinding)
}

/**
 * 延迟更新元素显示
 */
internal suspend fun AirCondition2x2x02Element.updateDelayed(bean: ElementSourceBean) {
    // Unlike applyPluginState, this does not switch dispatcher, so it runs in the caller's
    // coroutine context.
    updateByDelay(bean, viewBinding)
}
