package com.drarotia.launcher.oneplusx

import android.view.View
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.fragment
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.tap
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The AI command guide: the live2d home opens it on its first start only; it lists the sample commands, then its confirm closes it. */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AICommandGuideTest : AppTestBase() {

    private fun guides() = startedActivities().filter {
        (it.getSerializableExtra("routerConfig") as? RouterConfig)?.clazzName == AICommandFragment::class.java.name
    }

    @Test
    fun theLive2dHomeOpensTheGuideOnceWhichListsTheSampleCommands() {
        HomeThemeService.getInstance().setCurTheme("live2d_launcher_1")
        openHome(PlusOneXThemeContainerActivity::class.java, started)
        val host = launch(guides().single(), started) as FragmentHostActivity
        val guide = fragment<AICommandFragment>(host).requireView()
        // The progress bar runs about 2 s, then the commands come one by one, 400 ms apart.
        idle(10_000)
        assertEquals(16, guide.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        val confirm = guide.findViewById<View>(R.id.confirm)!!
        assertTrue(confirm.isShown)
        tap(confirm)
        assertTrue(host.isFinishing)

        openHome(PlusOneXThemeContainerActivity::class.java, started)
        assertTrue(guides().isEmpty())
    }
}
