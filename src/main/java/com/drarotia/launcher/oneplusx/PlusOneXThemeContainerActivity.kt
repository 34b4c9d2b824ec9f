/*
 * Hosts launcher fragments and drives the floating lyric and float-ball behavior around the
 * activity lifecycle. A lazily built LauncherLifecycleDelegate observes the lifecycle, runs
 * first-create setup and resolves router intents in onNewIntent into a fragment or dialog. Each
 * resume starts a delayed coroutine that positions the floating lyric window and then applies the
 * saved plugin choice; pausing cancels it and removes the window. EventBus handlers react to
 * float-ball clicks, permission rechecks and plugin-visibility changes.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventClickClose
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.EventReCheck
import com.drarotia.launcher.base.EventUpdateFloatBallState
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.extensions.statusBarHeight
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlusOneXThemeContainerActivity : FragmentHostActivity() {
    /**
     * Holds the pending lyric-positioning coroutine so onResume and onPause can cancel it.
     */
    private var floatLyricJob: Job? = null
    private val launcherLifecycleDelegate = lazy {
        // The lambda reads fragmentClassName each time the delegate calls it, so it sees values
        // onNewIntent assigns later.
        LauncherLifecycleDelegate(this, lifecycleScope) { fragmentClassName }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value here creates the delegate before it is registered as an observer.
        lifecycle.addObserver(launcherLifecycleDelegate.value)
        launcherLifecycleDelegate.value.apply {
            // A null bundle means a fresh start; a recreated activity only reruns initAliPayLogic.
            if (savedInstanceState == null) {
                onPostCreateInit()
            } else {
                initAliPayLogic()
            }
        }
    }

    @Subscribe()
    fun onFloatBallClick(event: EventFloatBall) {
        // Clicks do nothing while navigatorBarEnabled is true.
        if (!navigatorBarEnabled) {
            // A click while the light app is on top closes it; otherwise the current light app, if
            // there is one, is reopened with "home".
            if (ActivityUtils.getTopActivity() is LightAppContainerActivity) {
                EventBus.getDefault().post(EventClickClose())
            } else {
                LightAppContainerActivity.curLightApp.value?.let {
                    LightAppContainerActivity.start(this, it, "home")
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pair = launcherLifecycleDelegate.value.resolveRouterTarget(intent)
        val className = pair.first
        // Nothing changes unless the delegate returns a class name and its flag is true.
        if (className != null && pair.second) {
            fragmentClassName = className
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, className).apply {
                    arguments = intent.extras
                }
            // Dialog fragments are shown with a tag built from the class name; others replace the
            // fragment in fragment_container.
            if (fragment is DialogFragment) {
                fragment.show(supportFragmentManager, "dialog-${className}")
            } else {
                FragmentUtils.replace(supportFragmentManager, fragment, R.id.fragment_container)
            }
            // Set in both branches, so currentFragment can point at a dialog.
            currentFragment = fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a job still waiting out its delay, so it cannot position the lyric after the
        // activity leaves the foreground.
        floatLyricJob?.cancel()
        ServiceShortcuts.removeFloatLyric(FloatLyricWindow)
    }

    @Subscribe
    fun onPermissionCheck(event: EventReCheck) {
        StartupManager.runStartupChecks(this)
    }

    override fun onResume() {
        super.onResume()
        // Posts the event onPermissionCheck subscribes to, so startup checks rerun on each resume
        // when this activity is registered on the bus.
        EventBus.getDefault().post(EventReCheck())
        // Cancelling first leaves only one pending job after rapid resumes.
        floatLyricJob?.cancel()

        floatLyricJob = lifecycleScope.launch {
            delay(1500)
            try {
                // Horizontally centered, just below the top offset
                val x = screenWidth() / 2 - dpToPx(145)
                // If dpToPx(145) returns 435 on a 1080 px wide screen, x = 540 − 435 = 105.
                val y = statusBarHeight() + dpToPx(20)
                FloatLyricWindow.getInstance().initPosition(x, y, -2, -2)
                // Called directly, not through the bus, so the saved plugin choice applies right
                // after positioning.
                updatePluginShowState(EventUpdatePluginShowState())
            } catch (e: Throwable) {}
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This bare read creates the delegate if it does not exist yet; the result is unused.
        launcherLifecycleDelegate.value
        isLauncherBusy = hasFocus
        FloatBallService.getInstance().updateIcon(true)
        EventBus.getDefault().post(EventUpdateFloatBallState())
    }

    @Subscribe()
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        // Throws if the view binding has not been initialized yet
        binding
        // A missing key reads as plugin_dismiss, so the lyric is removed by default; any other
        // stored value leaves the window untouched.
        val pluginShow = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        if (pluginShow == "plugin_dismiss") {
            ServiceShortcuts.removeFloatLyric(FloatLyricWindow)
        }else if(pluginShow == "plugin_music"){
            // Removing before showing leaves a single lyric window when this runs repeatedly.
            ServiceShortcuts.removeFloatLyric(FloatLyricWindow)
            try {
                FloatLyricWindow.getInstance().show(this, "type_float_music1")
            }catch (e:Throwable){}
        }
    }

    companion object
}
