/*
 * Lazy singleton that turns cumulative received and sent byte totals into speeds, published as
 * LongArray [rx, tx]. The handler, running on the main looper, calls referTraffic. That method
 * reads totals from the source chosen by TrafficTotalReader, diffs them against lastTotals and
 * divides by the elapsed seconds. The first call only records a baseline and publishes zeros.
 * Because it sets LiveData.value, referTraffic must run on the main thread.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import android.os.HandlerThread
import android.os.Looper
import androidx.constraintlayout.helper.widget.ActionRunnable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import kotlin.math.abs

class TrafficStatsManager {
    companion object {
        val instance: TrafficStatsManager by lazy { TrafficStatsManager() }
        @JvmName("instanceOf")
        fun getInstance(): TrafficStatsManager = instance
    }

    private val mutableSpeed = MutableLiveData<LongArray>()
    val speed = mutableSpeed as LiveData<LongArray>
    /**
     * Baseline from the previous sample; null until the first call.
     */
    private var lastTotals: LongArray? = null
    /** Observes the network state: each change queues one fresh sample (ObserverDispatcher type 0x11). */
    val networkStateObserver = ObserverDispatcher(this, 0x11)
    var handlerThread: HandlerThread? = null
    /** The screen listening to traffic samples; cleared when it leaves. */
    var trafficListener: ((LongArray) -> Unit)? = null
    val handler = TrafficStatsHandler(this, Looper.getMainLooper())

    fun referTraffic(duration: Int) {
        val reader = TrafficTotalReader.instance
        if (reader.source == TrafficTotalReader.READER_SOURCE_FILE) {
            if (reader.fileTotals == null) reader.fileTotals = LongArray(2)
            val totals = reader.fileTotals!!
            // Both sums are reset to 0 so each call totals the file from scratch.
            totals[1] = 0L
            totals[0] = totals[1]
            // A null result from readFile2List means no lines are read, and both totals stay 0.
            FileIOUtils.readFile2List("/proc/net/xt_qtaguid/iface_stat_fmt", "utf-8")?.asSequence()?.forEach {
                try {
                    // Splits on whitespace and drops trailing empty tokens; only rows with more
                    // than 4 fields count, with column 1 as received and column 3 as sent. For
                    // example "wlan0 1000 10 2000 20" adds 1000 and 2000. Rows where toLong fails
                    // are caught and skipped.
                    val strs = it.split("\\s+".toRegex())
                    val indexOfLast = strs.indexOfLast { s -> s.isNotEmpty() }
                    val str = strs.take(indexOfLast + 1).toTypedArray()
                    if (str.size > 4) {
                        totals[0] += str[1].toLong()
                        totals[1] += str[3].toLong()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // When source is -1, both totals are 0, so every speed is 0.
        val rx = when (reader.source) {
            TrafficTotalReader.READER_SOURCE_SYSTEM -> TrafficStats.getTotalRxBytes()
            TrafficTotalReader.READER_SOURCE_FILE -> reader.fileTotals!![0]
            else -> 0L
        }
        val tx = when (reader.source) {
            TrafficTotalReader.READER_SOURCE_SYSTEM -> TrafficStats.getTotalTxBytes()
            TrafficTotalReader.READER_SOURCE_FILE -> reader.fileTotals!![1]
            else -> 0L
        }
        val totals = longArrayOf(rx, tx)
        lastTotals?.let { lastArray ->
            val r = longArrayOf(abs(totals[0] - lastArray[0]) / duration, abs(totals[1] - lastArray[1]) / duration)
            // Writes into lastArray in place so the stored baseline advances to this sample.
            totals.copyInto(lastArray)
            mutableSpeed.value = r
        } ?: run {
            // Stores a copy so the baseline is separate from the local array.
            lastTotals = totals.copyOf()
            mutableSpeed.value = longArrayOf(0, 0)
        }
    }

    /** Starts the sampling loop and one quick sample, while the network is connected (ActionRunnable type 27). */
    fun refreshTrafficData() = ActionRunnable(this, 27).run()
}
