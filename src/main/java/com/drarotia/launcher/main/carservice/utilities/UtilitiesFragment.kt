/*
 * Hosts the utilities page and ties the shared TrafficStatsManager to this fragment's lifetime.
 * onCreate gives it a new background HandlerThread, queues one traffic refresh and subscribes its
 * observer to network state. onDestroy reverses this: it clears queued messages, the listener and
 * the observer, then quits the thread.
 */
package com.drarotia.launcher.main.carservice.utilities

import android.os.Bundle
import android.os.HandlerThread
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesBinding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager

class UtilitiesFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_utilties

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = TrafficStatsManager.getInstance()
        val thread = HandlerThread("traffic_data_usage", 10)
        manager.handlerThread = thread
        thread.start()
        manager.handler.post { manager.refreshTrafficData() }
        // observeForever has no lifecycle owner, so the observer stays registered until onDestroy
        // removes it.
        SystemService.getInstance().network.networkState.observeForever(manager.networkStateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = TrafficStatsManager.getInstance()
        val handler = manager.handler
        // Messages with codes 10 and 13 are removed so that they don't run after the page is gone.
        handler.removeMessages(10)
        handler.removeMessages(13)
        manager.trafficListener = null
        SystemService.getInstance().network.networkState.removeObserver(manager.networkStateObserver)
        // Any exception from quitting is printed and swallowed so that onDestroy still finishes.
        try {
            manager.handlerThread?.quit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        LayoutFragmentUtiltiesBinding.bind(rootView)
    }
}
