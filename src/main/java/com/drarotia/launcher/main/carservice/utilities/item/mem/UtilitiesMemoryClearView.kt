/*
 * Shows a gauge of free memory as a percentage of total, read from ActivityManager.MemoryInfo,
 * with one clean action. Tapping clear lowers the gauge by a random 5 to 14 percent of its current
 * value. It also kills the background processes of other apps' started services, skipping
 * MemoryUtils.ignoredPackages. The cleaning flag allows this once per view, and later taps show a
 * tip.
 */
package com.drarotia.launcher.main.carservice.utilities.item.mem

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesMemoryClearBinding
import com.drarotia.launcher.service.utils.MemoryUtils
import kotlin.random.Random

class UtilitiesMemoryClearView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /**
     * Nothing in this class sets it back to false, so a view allows only one clean.
     */
    var cleaning = false

    private val percent: Int
        get() {
            val total = getTotalMemory(context)
            if (total <= 0L) return 0
            return (getAvailMemory(context).toDouble() / getTotalMemory(context) * 100f).toInt()
        }

    init {
        val binding = LayoutFragmentUtiltiesMemoryClearBinding.inflate(LayoutInflater.from(context), this, true)
        binding.gearView.setProgress(percent)
        binding.clear.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            if (cleaning) {
                ToastUtils.showLong(context.getString(R.string.utilities_item_memory_clear_tip))
                return@setOnClickListener
            }
            cleaning = true
            // Random.nextInt(10) gives 0 to 9, so cleanPercent runs from 0.05 to 0.14; with
            // percent 40 and 0.10, the gauge shows 36. This value is computed here, not measured
            // again after cleaning.
            val cleanPercent = (Random.nextInt(10) + 5) * 0.01
            binding.gearView.setProgressX((percent * (1 - cleanPercent)).toInt())
            cleanMemory(context)
        }
    }

    private fun getTotalMemory(context: Context): Long {
        // A missing ActivityManager gives 0, which percent treats as no data.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return 0L
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info.totalMem
    }

    private fun getAvailMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return 0L
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info.availMem
    }

    /**
     * Killing processes needs the KILL_BACKGROUND_PROCESSES permission; if the service or the
     * running-service list is missing, the method returns without doing anything.
     */
    private fun cleanMemory(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        // Services running under this app's own uid are excluded. A package with several matching
        // services appears several times and is killed once for each entry.
        val runningServices = activityManager.getRunningServices(Int.MAX_VALUE) ?: return
        // Kill started services of other apps, except packages on the white list
        runningServices
            .filter { info ->
                info.started && info.service != null && info.uid != Process.myUid() &&
                    MemoryUtils.ignoredPackages.none { it == info.service.packageName }
            }
            .map { it.service.packageName }
            .forEach { activityManager.killBackgroundProcesses(it) }
    }
}
