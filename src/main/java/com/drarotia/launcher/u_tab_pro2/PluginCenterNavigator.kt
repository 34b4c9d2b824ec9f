/*
 * Opens the plugin center route for a tapped plugin, passing the plugin itself plus its pixel
 * width and height.
 */
package com.drarotia.launcher.u_tab_pro2

import android.os.Bundle
import com.sf.base.Theme
import com.drarotia.launcher.router.navigation

/**
 * 点击插件，跳转到插件中心
 */
class PluginCenterNavigator(
    private val fragment: UTabPro2Fragment
) : (Theme.UserThemePlugin) -> Unit {
    override fun invoke(entity: Theme.UserThemePlugin) {
        navigation(fragment, "drarotia://launcher/u_tab_pro/plugin/center", Bundle().apply {
            putSerializable("KEY_PLUGIN_ENITY", entity)
            // 获取到格子的大小
            putInt("KEY_PLUGIN_WIDTH", fragment.cellSize * entity.sizeW)
            // Size is cells times cellSize, e.g. cellSize 120 and sizeH 2 give 240; cellSize 0
            // gives 0.
            putInt("KEY_PLUGIN_HEIGHT", fragment.cellSize * entity.sizeH)
        })
    }
}
