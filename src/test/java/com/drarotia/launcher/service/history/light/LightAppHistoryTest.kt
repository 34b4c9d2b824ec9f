package com.drarotia.launcher.service.history.light

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.sf.base.LightAppOuterClass.LightApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The light-app history (kept in its table) brought up to date from the server when the light-app store opens. */
class LightAppHistoryTest : AppTestBase() {

    @Test
    fun openingTheStoreRefreshesTheHistoryAndDropsAppsTheServerNoLongerHas() {
        val history = LightAppHistoryService.getInstance()
        fun app(id: String, name: String) =
            LightApp.newBuilder().setId(id).setName(name).setUrl("${LocalServer.startShared()}/web/lightapp/$id").setShowMode("landscape").build()
        // Run earlier: a catalogue app under an older name, and one the server has since removed.
        history.saveAction(app("4", "Old name"))
        history.saveAction(app("9999", "Gone app"))
        // Both saved (the history's table and clock are the process's, so earlier rows may come first).
        waitForValue { history.appsLive.value?.takeIf { apps -> apps.any { it.id == "9999" } && apps.any { it.id == "4" && it.name == "Old name" } } }

        openRoute("drarotia://launcher/light/appstore", started)
        assertTrue(waitFor(15) { history.appsLive.value?.none { it.id == "9999" } == true })
        assertEquals("Games site 4", history.appsLive.value!!.single { it.id == "4" }.name)
    }

    @Test
    fun aRefreshKeepsTheAppsBeyondTheFiftyItAsksTheServerAbout() {
        val history = LightAppHistoryService.getInstance()
        fun app(id: String, name: String) =
            LightApp.newBuilder().setId(id).setName(name).setUrl("${LocalServer.startShared()}/web/lightapp/$id").setShowMode("landscape").build()
        // The oldest app of the history, then fifty run later that the server has since removed.
        history.saveAction(app("4", "Games site 4"))
        waitForValue { history.appsLive.value?.takeIf { apps -> apps.any { it.id == "4" } } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(10)
        val newer = (1..50).map { "gone-$it" }
        newer.forEach { history.saveAction(app(it, "Gone app $it")) }
        waitForValue { history.appsLive.value?.takeIf { apps -> newer.all { id -> apps.any { it.id == id } } } }

        openRoute("drarotia://launcher/light/appstore", started)
        assertTrue(waitFor(15) { history.appsLive.value?.none { it.id == "gone-1" } == true })
        assertTrue(history.appsLive.value!!.any { it.id == "4" })
    }
}
