package com.drarotia.launcher.service.home

import android.os.Looper
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.requestHomeThemeGoodsApply3
import com.drarotia.launcher.service.home.skin.requestHomeThemeGoodsTrial3
import com.drarotia.launcher.waitFor
import com.sf.base.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Theme goods through SkinService against the local server (catalogue: theme 1 is free with layout
 * "U-tab-pro2.0"; themes 3 and 6 are paid and never bought, theme 6 with layout "U-tab-pro").
 */
class ThemeGoodsTest : AppTestBase() {

    private val home get() = HomeThemeService.getInstance()
    private val skin get() = SkinService.instance

    @Before
    fun signedApp() {
        // A new process starts with no theme in memory; the stored one (none: fresh preferences) is read.
        home.themeLiveData.value = null
    }

    /** Runs a request off the main thread, as the app does, until it has finished. */
    private fun complete(request: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { request() }
        assertTrue(waitFor { job.isCompleted })
    }

    @Test
    fun aFreeThemeAppliesAndAPaidOneNotBoughtIsRefused() {
        assertEquals("theme_default", home.getCurTheme())
        complete { skin.requestHomeThemeGoodsApply3(3, true) }
        assertEquals("theme_default", home.getCurTheme())

        skin.requestHomeThemeGoodsApply(1)
        assertTrue(home.getCurTheme(), waitFor { home.getCurTheme() == "U-tab-pro2.0" })
        assertFalse(skin.isTryUseActive())
        // Stored: the next process starts with it.
        home.themeLiveData.value = null
        assertEquals("U-tab-pro2.0", home.getCurTheme())
    }

    @Test
    fun aThemeTrialAppliesUntilItsCountdownEndsAndTheDefaultComesBack() {
        skin.requestHomeThemeGoodsTrial(6, 600)
        assertTrue(home.getCurTheme(), waitFor { home.getCurTheme() == "U-tab-pro" })
        val info = skin.getTryUseInfo()!!
        assertEquals(6, info.themeGoodsId)
        assertEquals(600_000L, info.trialDuration)

        // ThemeCountDownPopWindow: the countdown ran out and the user declined to buy.
        skin.checkAndDeleteTryUseCache()
        assertTrue(home.getCurTheme(), waitFor { home.getCurTheme() == "theme_default" })
        // The trial has ended: the next theme applies without asking to end it.
        assertFalse(skin.isTryUseActive())
    }

    @Test
    fun anExpiredThemeListRestoresTheDefaultUnlessATrialRuns() {
        complete {
            skin.requestHomeThemeGoodsApply3(1, true)
            skin.requestHomeThemeGoodsTrial3(6, 600)
        }
        val expired = listOf(Theme.ThemeExpired.getDefaultInstance())
        skin.startHandleExpiredTheme(expired)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(skin.isTryUseActive())
        assertEquals("U-tab-pro", home.getCurTheme())

        // Leaving the trial brings back the theme before it; then the expired list applies.
        skin.restoreLastTheme()
        assertFalse(skin.isTryUseActive())
        assertEquals("U-tab-pro2.0", home.getCurTheme())
        skin.startHandleExpiredTheme(expired)
        assertTrue(home.getCurTheme(), waitFor { home.getCurTheme() == "theme_default" })
    }
}
