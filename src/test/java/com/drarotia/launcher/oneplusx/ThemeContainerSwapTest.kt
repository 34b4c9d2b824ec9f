/*
 * Checks that PlusOneXThemeContainerActivity swaps its page in place when HOME arrives with
 * another theme current, and which refresh flag the container receives. Each test sets the current
 * theme and sends HOME to OneDotThemeInterceptorActivity. It then takes the intent the interceptor
 * starts for the container with nextStarted, and passes it to a running container through
 * newIntent.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.homePage
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.settled
import com.drarotia.launcher.u_tab_pro.UTabProFragment
import com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The theme container swaps its page in place: with another theme current, HOME's interceptor asks
 * the running container (onNewIntent) for that theme's page, which replaces the old one.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ThemeContainerSwapTest : AppTestBase() {

    @Test
    fun homeOfAnotherThemeReplacesThePageInTheRunningContainer() {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro")
        val container = openHome(PlusOneXThemeContainerActivity::class.java, started)
        // homePage fails unless the container shows a UTabProFragment, which confirms the starting
        // page.
        homePage<UTabProFragment>(container)

        HomeThemeService.getInstance().setCurTheme("U-tab-pro2.0")
        val app = RuntimeEnvironment.getApplication()
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClassName(app, OneDotThemeInterceptorActivity::class.java.name), started)
        // The new intent goes to the existing container's controller, so the same activity
        // instance must switch its page.
        started.single { it.get() === container }.newIntent(nextStarted(PlusOneXThemeContainerActivity::class.java.name))
        idle(500)

        // settled retries until the new page's view is shown. runCatching turns a page that is not
        // there yet into null instead of an exception.
        assertTrue(settled { runCatching { homePage<UTabPro2Fragment>(container).view?.isShown }.getOrNull() == true })
        // The old page must be gone, so looking it up throws.
        assertTrue(runCatching { homePage<UTabProFragment>(container) }.isFailure)
    }

    @Test
    fun aRelaunchedInterceptorPassesItsOwnRefreshFlagToTheContainer() {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro")
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClassName(app, OneDotThemeInterceptorActivity::class.java.name)
        launch(home, started)
        // The first launch gives the container fragmentIsRefresh true.
        assertTrue(nextStarted(PlusOneXThemeContainerActivity::class.java.name).getBooleanExtra("fragmentIsRefresh", false))
        started.last().newIntent(Intent(home).putExtra("fragmentIsRefresh", false))
        idle(500)
        // The defaults are false above and true here, so a missing extra fails either assertion,
        // and false must come through from the relaunched interceptor.
        assertFalse(nextStarted(PlusOneXThemeContainerActivity::class.java.name).getBooleanExtra("fragmentIsRefresh", true))
    }
}
