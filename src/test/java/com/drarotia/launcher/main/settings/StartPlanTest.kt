/*
 * Robolectric tests of the start plan tab in the desk settings. Each test installs a fake app,
 * runs LocalAppService's scan, seeds StartPlanService with a plan, opens the desk route and
 * switches to the tab at index 5 of titleTab. The first test adds the app through the picker and
 * saves. It then rebuilds the service's list with init(), as a new start would, and steps the
 * main-looper clock to see the app launched only after its 3 s delay. The second steps a saved
 * delay up and back down and checks that Save hides again. activitiesEnded empties the plan after
 * each test.
 */
package com.drarotia.launcher.main.settings

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.install
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.widget.SettingStartPlanLayout
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start plan (desk settings' last tab): an app picked and saved is launched on the next start, after its delay. */
class StartPlanTest : AppTestBase() {

    /**
     * A getter, so each read returns the application of the current test's run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    override fun activitiesEnded() {
        // The plan is kept in the preferences, which end with the process.
        StartPlanService.instance.upsetStartPlan(emptyList())
    }

    @Test
    fun aPickedAppIsSavedAndLaunchedOnTheNextStart() {
        install("com.example.carnav", "Car Nav")
        // The scan the privacy agreement starts (App.initAfterAgreement).
        LocalAppService.getInstance().init(app as com.drarotia.launcher.App)
        // Starts from an empty plan, whatever state an earlier test left.
        StartPlanService.instance.upsetStartPlan(emptyList())
        app.navigationV2("drarotia://launcher/setting/desk")
        // Each nextHost call consumes every intent it reads, including the ones it skips.
        val desk = open(waitForValue { nextHost(DeskSettingFragment::class.java.name) }).supportFragmentManager.fragments.first { it is DeskSettingFragment }
        val binding = LayoutFragmentDeskSettingBinding.bind(desk.requireView())
        letTapWindowPass()
        // The tab at index 5 is the start plan; idling lets its views bind before they are read.
        binding.titleTab.getChildAt(5).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plan = (binding.settingStartPlan as SettingStartPlanLayout).binding
        // The plan is empty: its one row opens the app picker.
        val add = waitForValue { rows(plan.recyclerView).singleOrNull() }
        letTapWindowPass()
        add.performClick()
        val picker = open(waitForValue { nextHost(StartPlanAppSelectFragment::class.java.name) }).supportFragmentManager.fragments.first { it is StartPlanAppSelectFragment } as StartPlanAppSelectFragment
        // indexOfFirst gives -1 when the app is not listed, and takeIf turns that into null
        // instead of an index.
        val at = waitForValue { picker.mAdapter.apps.indexOfFirst { it.pkg == "com.example.carnav" }.takeIf { it >= 0 } }
        // Scrolled first so the row at that position is bound and findViewHolderForAdapterPosition
        // can return it.
        picker.binding.content.scrollToPosition(at)
        val row = waitForValue { picker.binding.content.findViewHolderForAdapterPosition(at)?.itemView }
        letTapWindowPass()
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The app is planned 3 s after the start; saving keeps it.
        val planned = waitForValue { rows(plan.recyclerView).firstOrNull { it.findViewById<TextView?>(R.id.name)?.text == "Car Nav" } }
        // A newly picked app gets a 3 s delay, shown as "3s", and the unsaved change makes Save
        // visible.
        assertEquals("3s", planned.findViewById<TextView>(R.id.time)!!.text.toString())
        assertEquals(View.VISIBLE, plan.save.visibility)
        letTapWindowPass()
        plan.save.performClick()

        // The next start (App.onCreate) reads the plan and launches the app when its delay is over.
        StartPlanService.instance.launchList = mutableListOf()
        StartPlanService.instance.init()
        // Drains the intents started so far, so the checks below see only launches made while the
        // looper idles.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // At 2 s, under the 3 s delay, the app must not have started yet; after two more seconds,
        // at 4 s, it must have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.example.carnav" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("com.example.carnav.MainActivity", generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.packageName == "com.example.carnav" }.component!!.className)
    }

    @Test
    fun aDelayChangedAndChangedBackLeavesNothingToSave() {
        install("com.example.carnav", "Car Nav")
        LocalAppService.getInstance().init(app as com.drarotia.launcher.App)
        // The 5 in this seeded entry is the saved delay, which the row shows as "5s".
        StartPlanService.instance.upsetStartPlan(listOf(LaunchAppBean("com.example.carnav", "Car Nav", 5, false, 1, 0L)))
        app.navigationV2("drarotia://launcher/setting/desk")
        val desk = open(waitForValue { nextHost(DeskSettingFragment::class.java.name) }).supportFragmentManager.fragments.first { it is DeskSettingFragment }
        val binding = LayoutFragmentDeskSettingBinding.bind(desk.requireView())
        tap(binding.titleTab.getChildAt(5))
        val plan = (binding.settingStartPlan as SettingStartPlanLayout).binding
        // A local function, so each call looks the row up again after the list rebinds.
        fun planned() = waitForValue { rows(plan.recyclerView).firstOrNull { it.findViewById<TextView?>(R.id.name)?.text == "Car Nav" } }
        // The add button raises the delay by one second, from 5 to 6, which differs from the saved
        // plan and so shows Save.
        tap(planned().findViewById(R.id.add))
        assertEquals("6s", planned().findViewById<TextView>(R.id.time)!!.text.toString())
        assertEquals(View.VISIBLE, plan.save.visibility)
        // Back at the saved 5 s, the plan is unchanged: Save hides again.
        tap(planned().findViewById(R.id.minus))
        assertEquals("5s", planned().findViewById<TextView>(R.id.time)!!.text.toString())
        assertEquals(View.INVISIBLE, plan.save.visibility)
    }

    /**
     * Returns only the rows attached to the RecyclerView, not every item in its adapter.
     */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun nextHost(fragment: String): Intent? {
        val shadow = shadowOf(app)
        return generateSequence { shadow.nextStartedActivity }.firstOrNull {
            // The cast assumes every host intent carries a routerConfig extra.
            it.component?.className == FragmentHostActivity::class.java.name && (it.getSerializableExtra("routerConfig") as RouterConfig).clazzName == fragment
        }
    }

    private fun open(intent: Intent): FragmentHostActivity =
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
}
