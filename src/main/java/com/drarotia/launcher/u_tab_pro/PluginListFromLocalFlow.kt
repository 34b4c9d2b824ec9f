/*
 * Maps a flow of Theme.ThemePluginList into a flow of their listList values. collect subscribes to
 * the source with a PluginListFromLocalCollector, which unwraps each element before handing it to
 * the given collector.
 */
package com.drarotia.launcher.u_tab_pro

import com.sf.base.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PluginListFromLocalFlow internal constructor(
    flow: Flow<Theme.ThemePluginList>
) : Flow<List<Theme.UserThemePlugin>> {

    private val source: Flow<Theme.ThemePluginList> = flow

    override suspend fun collect(collector: FlowCollector<List<Theme.UserThemePlugin>>) {
        this.source.collect(PluginListFromLocalCollector<Any?>(collector))
    }
}
