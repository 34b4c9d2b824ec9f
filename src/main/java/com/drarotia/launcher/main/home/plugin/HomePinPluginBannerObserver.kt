/*
 * Wraps the banner's lifecycle observer so that, after the base destroy handling runs, the news
 * panel also clears its play flag.
 */
package com.drarotia.launcher.main.home.plugin

import androidx.lifecycle.LifecycleOwner
import com.youth.banner.util.BannerLifecycleObserver
import com.youth.banner.util.BannerLifecycleObserverAdapter

internal class HomePinPluginBannerObserver(
    owner: LifecycleOwner?,
    observer: BannerLifecycleObserver?,
    private val plugin: HomePinPluginAI
) : BannerLifecycleObserverAdapter(owner, observer) {
    override fun onDestroy() {
        super.onDestroy()
        plugin.destroy()
    }
}
