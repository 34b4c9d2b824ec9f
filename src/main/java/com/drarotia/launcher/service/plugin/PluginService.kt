/*
 * Restores the home plugin panel and finds an air-conditioner plugin package. updateMapPlugin
 * turns a saved panel name into a PluginNotify event for the container. initAirConditionConfig
 * first tries a package name saved in preferences. Without one, it asks the server's plugin list
 * on CommonScope for an installed match. Either path posts EventNavigatorBarUpdate once a package
 * is known.
 */
package com.drarotia.launcher.service.plugin

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.EventNavigatorBarUpdate
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.home.plugin.HomePluginContainer
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.drarotia.launcher.api.service.PluginService as PluginApiService

object PluginService {
    /**
     * Stays false until initAirConditionConfig finds a package. It is public and writable, so
     * other code can also set it.
     */
    var airPackageConfigured = false
    val isAirPackageConfigured: Boolean get() = airPackageConfigured
    /**
     * Shows again, in the home's plugin container, the panel chosen last (its name is saved under
     * HomePluginContainer.lastShowPluginKey); with none saved, the map panel while the map is in
     * picture-in-picture mode (mapMode 2), otherwise the music panel.
     */
    fun updateMapPlugin(container: HomePluginContainer, mapMode: Int, fm: FragmentManager) {
        // Any name not listed, including an empty one, takes the else branch. For example, mapMode
        // 1 shows Music.
        val notify = when (SPUtils.getInstance().getString(HomePluginContainer.lastShowPluginKey)) {
            "Info" -> PluginNotify.Info
            "Map" -> PluginNotify.Map
            "News" -> PluginNotify.News
            "Music" -> PluginNotify.Music
            "Time" -> PluginNotify.Time
            "Voice" -> PluginNotify.Voice
            "AIR_CONDITIONER" -> PluginNotify.AIR_CONDITIONER
            else -> if (mapMode == 2) PluginNotify.Map else PluginNotify.Music
        }
        container.onPluginEventChange(EventPlugin(notify))
    }

    fun initAirConditionConfig() {
        val airPackageName = SPUtils.getInstance().getString("key_air_package_name")
        airPackageName?.let {
            // An empty saved name sets the flag to false and falls through to the network lookup.
            airPackageConfigured = it.isNotEmpty()
            if (airPackageConfigured == true) {
                EventBus.getDefault().post(EventNavigatorBarUpdate())
                // With a saved package, no request is made.
                return
            }
        }
        CommonScope.get().launch {
            val result =
                ApiClient.create(PluginApiService::class.java).getPluginList("air_conditioner").invoke()
            result?.let {
                // The first installed plugin in list order wins. Saving its package lets later
                // calls take the early return above.
                it.pluginsList.find { p -> p.packageName.isPackageInstalled() }?.let { plugin ->
                    airPackageConfigured = true
                    SPUtils.getInstance().put("key_air_package_name", plugin.packageName)
                    // Posts from the main thread, like the early path, rather than from the
                    // coroutine's thread.
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(EventNavigatorBarUpdate())
                    }
                }
            }
        }

    }
}
