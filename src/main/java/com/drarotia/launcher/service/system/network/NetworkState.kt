/*
 * Immutable pair of type and level; every writer replaces it through copy() instead of mutating
 * it.
 */
package com.drarotia.launcher.service.system.network

import androidx.annotation.Keep
import com.blankj.utilcode.util.NetworkUtils

@Keep
data class NetworkState(val type: NetworkUtils.NetworkType, val level: Int)
