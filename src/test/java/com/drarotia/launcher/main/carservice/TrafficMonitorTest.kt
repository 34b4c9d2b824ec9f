package com.drarotia.launcher.main.carservice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesTrafficBinding
import com.drarotia.launcher.main.carservice.utilities.item.traffic.UtilitiesTrafficClearView
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

/** The network speed panel of the utilities page (/car_service), fed by the system's traffic counters. */
class TrafficMonitorTest : AppTestBase() {

    @Before
    fun deviceCountsTraffic() {
        ShadowTrafficStats.setTotalRxBytes(10_000)
        ShadowTrafficStats.setTotalTxBytes(5_000)
        // The counters' source is picked once per process: this one picks as a new process on this device would.
        TrafficTotalReader.instance.source = TrafficTotalReader::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().source
    }

    @Test
    fun thePanelShowsTheDownAndUpSpeedPerSecondOfEachSample() {
        RuntimeEnvironment.getApplication().navigationV2("drarotia://launcher/car_service")
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == FragmentHostActivity::class.java.name }
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
        var panel: UtilitiesTrafficClearView? = null
        assertTrue(waitFor { find(host.window.decorView)?.also { panel = it } != null })
        val binding = LayoutFragmentUtiltiesTrafficBinding.bind(panel!!.getChildAt(0))

        // The panel samples every 3 s: once the first samples have passed, 4.5 MiB come in and 1.5 KiB go out before the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        ShadowTrafficStats.setTotalRxBytes(10_000 + 4_718_592)
        ShadowTrafficStats.setTotalTxBytes(5_000 + 1_536)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(listOf("1.5", "M/s", "0.5", "K/s"),
            listOf(binding.downSpeed, binding.downSpeedUnit, binding.uploadSpeed, binding.uploadSpeedUnit).map { it.text.toString() })
    }

    private fun find(view: View): UtilitiesTrafficClearView? = view as? UtilitiesTrafficClearView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
