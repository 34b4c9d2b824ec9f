/*
 * Runs voice commands through executeLocalCommandAction and checks their effect on the current
 * theme, on started activities and on night mode. command builds the CommandCtrl.Command each call
 * takes, made of an action name and an ordered list of urls. The theme test first fills the theme
 * resource database by fetching two themes from the API and preparing their resources, so the
 * switch command has downloaded themes to cycle through.
 */
package com.drarotia.launcher.oneplusx

import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.idle
import com.drarotia.launcher.install
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.CommandCtrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Voice commands of LocalCommandDispatcher: the next downloaded theme, another app opened, dark and light mode. */
class LocalCommandJobsTest : AppTestBase() {

    /**
     * urls are added in the given order, which the open-app test depends on.
     */
    private fun command(cmd: String, vararg urls: String) = CommandCtrl.Command.newBuilder().setCmd(cmd).addAllUrl(urls.toList()).build()

    @Test
    fun switchThemeGoesToTheNextDownloadedThemeAndWrapsAround() {
        // A device that has downloaded two themes' packages: the server's default one and a tried one.
        val api = ApiClient.createService(ApiThemeService::class.java)
        val dao = PlusOneXThemeResourceManager.mainDao
        // The database and network work runs on Dispatchers.IO, and runBlocking returns only after
        // names has been read.
        val names = runBlocking(Dispatchers.IO) {
            // Starts from an empty table, so only the themes prepared below are in it.
            dao.deleteAll()
            for (p in listOf(api.getDefaultTheme(), api.startThemeTrial(5))) {
                // The cast fails unless each API call returned Success. toList drains each prepare
                // flow, so its resources are stored before the next theme is fetched.
                PlusOneXThemeResourceManager.prepareResource(false, (p as NetworkResponse.Success).body).toList()
            }
            dao.getAllResources().map { it.themeName }
        }
        // Two distinct theme names must be present.
        assertEquals(2, names.distinct().size)
        HomeThemeService.getInstance().setCurTheme(names[1])
        // Starting from names[1], the first switch must reach names[0] and the second must wrap
        // back to names[1]. waitFor polls because the switch completes later.
        for (next in listOf(names[0], names[1])) {
            assertTrue(executeLocalCommandAction(command("ACTION_SWITCH_THEME")))
            assertTrue(next, waitFor { HomeThemeService.getInstance().getCurTheme() == next })
        }
    }

    @Test
    fun openOtherAppLaunchesTheFirstInstalledCandidateAfterTheMissingOnesPage() {
        install("com.example.nav", "Nav")
        // Candidates are given in order: com.example.missing is not installed, com.example.nav is,
        // and com.example.third follows them.
        assertTrue(executeLocalCommandAction(command("ACTION_OPEN_OTHER_APP", "com.example.missing", "com.example.nav", "com.example.third")))
        // Lets the posted activity starts run before they are read.
        idle(100)
        // The missing app's page, then the installed one launched; the third is not tried.
        val (pages, launched) = startedActivities().partition { it.component?.className == FragmentHostActivity::class.java.name }
        // The missing app gets its app detail page, with the package passed as package_name.
        assertEquals(AppDetailFragment::class.java.name, (pages.single().getSerializableExtra("routerConfig") as RouterConfig).clazzName)
        assertEquals("com.example.missing", pages.single().getStringExtra("package_name"))
        assertEquals("com.example.nav", launched.single().component?.packageName)
    }

    @Test
    fun darkAndLightModeCommandsSwitchTheNightMode() {
        assertTrue(executeLocalCommandAction(command("ACTION_SWITCH_DARK_MODE")))
        // Night mode is already on when the call returns, with no idle in between.
        assertTrue(ThemeService.isNightMode())
        assertTrue(executeLocalCommandAction(command("ACTION_SWITCH_LIGHT_MODE")))
        assertFalse(ThemeService.isNightMode())
    }
}
