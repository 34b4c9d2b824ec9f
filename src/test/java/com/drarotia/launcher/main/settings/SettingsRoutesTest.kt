/*
 * Robolectric tests that open settings pages the way the program does, by a long press on the
 * control centre's theme item or by a route. Each then builds a FragmentHostActivity from the
 * intent the router started. nextHostIntent idles the main looper and drains started activities up
 * to the first host intent, and open builds, shows and idles the host. One test toggles the
 * follow-system switch twice and checks the saved ThemeService.KEY_AUTO_SWITCH each time; the
 * other counts the hub's entries and follows the launcher entry.
 */
package com.drarotia.launcher.main.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.controller.item.ControllerThemeView
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.theme.ThemeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screens, opened by their routes as the program opens them. */
class SettingsRoutesTest : AppTestBase() {

    @Test
    fun controlCentreThemeLongPressOpensThemeSettingsWhoseFollowSystemSwitchIsSaved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { started += it }.get()
        val item = ControllerThemeView(activity)
        letTapWindowPass()
        item.getChildAt(0).performLongClick()
        val page = open(nextHostIntent()).supportFragmentManager.fragments.first { it is ThemeSettingFragment }
        val followSystem = page.requireView().findViewById<View>(R.id.switch_system)!!
        assertFalse(followSystem.isSelected)
        letTapWindowPass()
        followSystem.performClick()
        // The defaults are opposite in the two reads: true here needs a stored true, and false
        // after the second click needs a stored false, so neither assert can pass on a missing
        // key.
        assertTrue(SPUtils.getInstance().getBoolean(ThemeService.KEY_AUTO_SWITCH, false))
        assertTrue(followSystem.isSelected)
        letTapWindowPass()
        followSystem.performClick()
        assertFalse(SPUtils.getInstance().getBoolean(ThemeService.KEY_AUTO_SWITCH, true))
        assertFalse(followSystem.isSelected)
    }

    @Test
    fun settingsHubListsItsEntriesAndTheLauncherEntryOpensDeskSettings() {
        val app = RuntimeEnvironment.getApplication()
        app.navigationV2("drarotia://launcher/setting")
        val hub = open(nextHostIntent()).supportFragmentManager.fragments.first { it is SettingFragment }
        // associateBy keeps one view per title, and only rows attached to the RecyclerView are
        // counted, so 8 needs eight distinct titles laid out at once.
        val list = hub.requireView().findViewById<RecyclerView>(R.id.container)!!
        val titles = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(8, titles.size)
        letTapWindowPass()
        requireNotNull(titles[app.getString(R.string.sf_setting_launcher_title)]).performClick()
        val desk = nextHostIntent()
        // The host reads the page it shows from the routerConfig extra, so checking clazzName ties
        // the launcher entry to DeskSettingFragment before the host is built.
        assertEquals(DeskSettingFragment::class.java.name, (desk.getSerializableExtra("routerConfig") as RouterConfig).clazzName)
        assertTrue(open(desk).supportFragmentManager.fragments.any { it is DeskSettingFragment })
    }

    private fun nextHostIntent(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }
            .first { it.component?.className == FragmentHostActivity::class.java.name }
    }

    private fun open(intent: Intent): FragmentHostActivity {
        // visible() attaches the window so the page's views can take clicks; idling then runs the
        // work posted during setup.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }
        shadowOf(Looper.getMainLooper()).idle()
        return host.get()
    }
}
