/*
 * Turns connectivity callbacks into a new NetworkState type, keeping the previous level when a
 * state exists and starting at level 0 otherwise.
 */
package com.drarotia.launcher.service.system.network

import com.blankj.utilcode.util.NetworkUtils

class NetworkStatusListener(private val service: NetworkService) : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {
        // A disconnect keeps the last level, so the level can be non-zero while the type is
        // NETWORK_NO.
        service.mutableState.value = service.state.value?.copy(type = NetworkUtils.NetworkType.NETWORK_NO)
                ?: NetworkState(NetworkUtils.NetworkType.NETWORK_NO, 0)
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        service.mutableState.value = service.state.value?.copy(type = networkType)
                ?: NetworkState(networkType, 0)
    }
}
