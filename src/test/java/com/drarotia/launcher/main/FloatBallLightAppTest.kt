/*
 * Checks that the float ball can bring back a minimised light app. With overlay permission granted
 * and the ball turned on, the home opens, a light app container starts for a local page, and that
 * container is minimised. The home then comes back to the front. The ball is found among the
 * windows added through the window manager, and a tap on its light-app entry must start the
 * container again with the same app.
 */
package com.drarotia.launcher.main

import android.view.ViewGroup
import android.view.WindowManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.tap
import com.sf.base.LightAppOuterClass.LightApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The float ball over the home: a tap reopens the light app minimised to it. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class FloatBallLightAppTest : AppTestBase() {

    /**
     * The float ball service is a singleton, so its ball is cancelled and the looper idled once
     * the activities end, keeping the window out of later runs in this JVM.
     */
    override fun activitiesEnded() {
        FloatBallService.getInstance().cancelGlobalFloatBall()
        idle(0)
    }

    @Test
    fun theBallReopensTheMinimisedLightApp() {
        val app = RuntimeEnvironment.getApplication()
        // The ball draws over other apps, so overlay permission is granted before anything opens.
        ShadowSettings.setCanDrawOverlays(true)
        FloatBallService.getInstance().setUiShow(true)
        HomeThemeService.getInstance().setCurTheme("theme_2")
        val home = openHome(MainActivity::class.java, started)
        val web = LightApp.newBuilder().setId("4").setName("Games site 4").setUrl("${LocalServer.startShared()}/web/lightapp/4").build()
        LightAppContainerActivity.start(home, web, "home")
        val container = launch(nextStarted(LightAppContainerActivity::class.java.name), started) as LightAppContainerActivity
        // Minimising leaves the shown app in LightAppContainerActivity.curLightApp.
        tap(container.binding!!.mini)
        assertEquals(web, LightAppContainerActivity.curLightApp.value)
        // The container's task goes back and the home comes to the front.
        started.last().pause().stop()
        started.first { it.get() is MainActivity }.pause().resume()

        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // Each added window is a ViewGroup that wraps its content, and exactly one of those first
        // children must be the FloatBallView.
        val ball = wm.views.filterIsInstance<ViewGroup>().map { it.getChildAt(0) }.filterIsInstance<FloatBallView>().single()
        tap(ball.binding.lightApp)
        val reopened = nextStarted(LightAppContainerActivity::class.java.name)
        // The restarted container gets the minimised app in its keyLightApp extra, equal to the
        // one built above.
        assertEquals(web, reopened.getSerializableExtra("keyLightApp"))
    }
}
