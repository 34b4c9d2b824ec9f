package com.drarotia.launcher.themes.draggable

import android.content.res.Configuration
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.logIn
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer.themeCompressedPackageUrlDataStore
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A login on the default theme's home (BaseLauncherActivity's login observer) keeps the server's
 * default theme: its package ids, which give the theme id of each orientation, and its package prepared.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class DefaultThemeOnLoginTest : AppTestBase() {

    private val store get() = App.getInstance().themeCompressedPackageUrlDataStore

    /** The theme package ids recorded before the test, put back after it (the store outlives a test). */
    private var recorded: Theme.CompressedPackageUrl? = null

    override fun activitiesEnded() {
        recorded?.let { theme -> runBlocking { store.updateData { theme } } }
    }

    @Test
    fun aLoginOnTheHomeKeepsTheServersDefaultThemeAndItsIdPerOrientation() {
        val default = (runBlocking { ApiClient.createService(ApiThemeService::class.java).getDefaultTheme() } as NetworkResponse.Success).body
        // A device that has recorded no theme package, its user logged out, at the home.
        runBlocking(Dispatchers.IO) {
            recorded = store.data.first()
            store.updateData { Theme.CompressedPackageUrl.getDefaultInstance() }
            PlusOneXThemeResourceManager.mainDao.deleteByThemeName(default.layoutName)
        }
        if (AccountService.getInstance().isLoggedIn()) AccountService.getInstance().logout()
        openHome(DraggableLauncher::class.java, started)

        logIn()
        assertTrue(waitFor(20) { runBlocking { UTabProViewModel.getThemeIds() } == default.landascapeId to default.portraitId })
        assertEquals(default.landascapeId, runBlocking { UTabProViewModel.getThemeId(Configuration.ORIENTATION_LANDSCAPE) })
        assertEquals(default.portraitId, runBlocking { UTabProViewModel.getThemeId(Configuration.ORIENTATION_PORTRAIT) })
        assertTrue(waitFor {
            runBlocking(Dispatchers.IO) { PlusOneXThemeResourceManager.mainDao.findResourceById(default.layoutName, default.landascapeId, default.portraitId) } != null
        })
    }
}
