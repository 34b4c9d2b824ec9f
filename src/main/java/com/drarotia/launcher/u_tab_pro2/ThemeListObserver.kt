/*
 * Receives a pair of user theme plugins and a container style, and keeps only the plugins flagged
 * disableMove. It hands those to ThemePluginManager together with the fragment's containers,
 * component map and cell size, and wires navigation and deletion callbacks back to the fragment.
 * It uses whatever cellSize and componentMap the fragment holds when the value arrives.
 */
package com.drarotia.launcher.u_tab_pro2

import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginManager
import androidx.lifecycle.Observer

internal class ThemeListObserver(
    private val fragment: UTabPro2Fragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val (userPlugins, style) = value as Pair<List<UserThemePlugin>?, WidgetContainerStyle>
        fragment.apply {
            // A null or empty plugin list adds no views and leaves existing ones untouched.
            if (!userPlugins.isNullOrEmpty()) {
                // 把准备分配到默认状态下的组件先筛选出来
                val defaultPlugins = mutableListOf<UserThemePlugin>()
                userPlugins.apply {
                    forEach {
                        if (it.disableMove) {
                            defaultPlugins.add(it)
                        }
                    }
                }

                ThemePluginManager.addPluginView(
                    requireContext(),
                    editableBinding.fixedContainer,
                    editableBinding.statusBarContainer,
                    editableBinding.navigationBarContainer,
                    componentMap,
                    cellSize,
                    ArrayList(defaultPlugins),
                    style,
                    PluginCenterNavigator(fragment),
                    PluginDeleteHandler(fragment),
                )
            }
        }
    }
}
