/*
 * Lazy singleton that chooses the totals source once, at construction. It uses TrafficStats when
 * both of its totals are positive, otherwise the xt_qtaguid file if it exists and is readable. If
 * neither applies, source stays -1.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import java.io.File

class TrafficTotalReader private constructor() {
    companion object {
        val instance: TrafficTotalReader by lazy { TrafficTotalReader() }
        const val READER_SOURCE_SYSTEM = 0
        const val READER_SOURCE_FILE = 1
    }

    var source: Int = -1
    var fileTotals: LongArray? = null

    init {
        source = -1
        // A zero or unsupported (-1) value from either counter rules out the system source.
        if (TrafficStats.getTotalRxBytes() > 0 && TrafficStats.getTotalTxBytes() > 0) {
            source = READER_SOURCE_SYSTEM
        } else {
            File("/proc/net/xt_qtaguid/iface_stat_fmt").takeIf {
                it.exists() && it.canRead()
            }?.also {
                source = READER_SOURCE_FILE
                // Allocates the shared sum buffer that referTraffic refills on each sample.
                fileTotals = LongArray(2)
            }
        }
    }
}
