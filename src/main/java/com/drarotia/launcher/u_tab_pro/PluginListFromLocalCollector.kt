/*
 * Adapts a downstream collector of plugin lists so it accepts Theme.ThemePluginList values,
 * passing each value's listList on in the order received; the type parameter T is not used.
 */
package com.drarotia.launcher.u_tab_pro

import com.sf.base.Theme
import kotlinx.coroutines.flow.FlowCollector

class PluginListFromLocalCollector<T> internal constructor(
    collector: FlowCollector<List<Theme.UserThemePlugin>>
) : FlowCollector<Theme.ThemePluginList> {

    private val collector: FlowCollector<List<Theme.UserThemePlugin>> = collector

    override suspend fun emit(value: Theme.ThemePluginList) {
        this.collector.emit(value.listList)
    }
}
