/*
 * Drives the slideshow settings through two entry points, the route-opened dialog and the local
 * voice-command handler, and checks the results in the shared preferences, in toasts and in the
 * broadcasts Robolectric records. Each dialog test gets a fresh host activity from dialog(), which
 * first drains earlier started intents so the intent it reads comes from its own navigation.
 * toast() reads only the latest toast's message text, so every wait compares against whichever
 * toast came last. Each host built here is also added to started from AppTestBase.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.tap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.runBlocking
import com.drarotia.launcher.databinding.LayoutFragmentSetWallpaperLoopBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.waitFor
import com.sf.base.CommandCtrl
import com.sf.base.WallpaperStoreOuterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The wallpaper slideshow: set from its dialog (/wallpaper/loop/set) and by the voice commands
 * (WallpaperCommand). "key_loop_type" is 0 off, 1 video, 2 image; the commands' image loop also
 * sets "key_switch_loop", which the wallpaper's next load reads to start the loop.
 */
class WallpaperSlideshowTest : AppTestBase() {

    /**
     * A getter rather than a stored value, so SPUtils' default instance is fetched each time it is
     * used, not when the test class is built.
     */
    private val prefs get() = SPUtils.getInstance()

    @Test
    fun anImageSlideshowOfTheAppliedWallpapersStartsFromTheDialogAndStops() {
        // The default home is a 1+X theme: its slideshow loops the wallpapers applied to it.
        val hot = runBlocking { ApiClient.createService(WallpaperServiceV2::class.java).getHotWallpapers(1, 1).invoke()!!.listList.first() }
        // applied stays null until the callback runs.
        var applied: Boolean? = null
        PluginWallpaperService.applyWallpaper(hot, hot.darkMode, WallpaperStoreOuterClass.DisplayMode.STRETCH) { applied = it }
        // Waiting for non-null first and asserting true afterwards separates a callback that never
        // came from one that reported failure.
        assertTrue(waitFor { applied != null })
        assertEquals(true, applied)

        val start = dialog()
        // The image option is picked before setLoop, so the loop started is the image one, stored
        // as 2 in key_loop_type.
        tap(start.imageLy)
        tap(start.setLoop)
        assertTrue(toast(), waitFor(10) { toast() == "Slideshow started" })
        assertEquals(2, prefs.getInt("key_loop_type"))
        // getBooleanExtra defaults to true, so only an intent that explicitly carries false for
        // the type extra matches; an intent lacking the extra does not count as an image loop.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any {
            it.action == "com.drarotia.launcher.START_WALLPAPER_LOOP" && it.getBooleanExtra("com.drarotia.launcher.WALLPAPER_TYPE", true) == false
        })

        val stop = dialog()
        // Stopping resets key_loop_type to 0 and sends the stop action; only the action is
        // checked, not any extras.
        tap(stop.cancelLoop)
        assertTrue(toast(), waitFor(10) { toast() == "Slideshow stopped" })
        assertEquals(0, prefs.getInt("key_loop_type"))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.drarotia.launcher.STOP_WALLPAPER_LOOP" })
    }

    @Test
    fun aVideoSlideshowWithoutCachedVideosStaysOff() {
        // A loop type of 2 is stored before the dialog opens; with no cached videos the set is
        // refused and the type ends at 0 rather than being kept.
        prefs.put("key_loop_type", 2)
        val page = dialog()
        // Video is the option chosen when the dialog opens.
        tap(page.setLoop)
        assertTrue(toast(), waitFor(10) { toast() == "No cached wallpapers" })
        assertEquals(0, prefs.getInt("key_loop_type"))
    }

    @Test
    fun theVoiceCommandsTurnTheImageSlideshowOnAndOff() {
        // The call returns true when the command is handled; no dialog or toast is involved.
        assertTrue(executeLocalCommandAction(command("ACTION_WALLPAPER_STATIC_OPEN_LOOP")))
        assertEquals(2, prefs.getInt("key_loop_type"))
        assertTrue(prefs.getBoolean("key_switch_loop"))

        // Both keys are cleared together, so nothing left over restarts the loop.
        assertTrue(executeLocalCommandAction(command("ACTION_WALLPAPER_STATIC_CLOSE_LOOP")))
        assertEquals(0, prefs.getInt("key_loop_type"))
        assertFalse(prefs.getBoolean("key_switch_loop"))
    }

    @Test
    fun aSlideshowLeftRunningWhenTheDialogIsClosedByItsBackdropStopsLater() {
        assertTrue(executeLocalCommandAction(command("ACTION_WALLPAPER_STATIC_OPEN_LOOP")))
        // Tapping the root closes the dialog from its backdrop while the loop keeps running; a
        // second dialog must still offer cancelLoop for it.
        tap(dialog().root)
        tap(dialog().cancelLoop)
        assertTrue(toast(), waitFor(10) { toast() == "Slideshow stopped" })
    }

    /**
     * Only cmd is set; every other field keeps its protobuf default.
     */
    private fun command(cmd: String) = CommandCtrl.Command.newBuilder().setCmd(cmd).build()

    /** Opens the slideshow dialog by its route, as the store's wallpaper pages do. */
    private fun dialog(): LayoutFragmentSetWallpaperLoopBinding {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity pops one intent per call, so looping until null empties the record
        // and the read below returns this navigation's intent.
        while (app.nextStartedActivity != null) Unit
        navigationV2(RuntimeEnvironment.getApplication(), "drarotia://launcher/wallpaper/loop/set")
        val intent = app.nextStartedActivity
        // The route must resolve to the generic fragment host; the fragment itself is found
        // afterwards in the host's fragment manager.
        assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
        // Robolectric records started intents without launching them, so the host is built from
        // the recorded intent, made visible and added to started.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get() as FragmentActivity
        var page: WallpaperLoopSetFragment? = null
        // Polls until the fragment is attached and has a view, because requireView below throws
        // without one.
        assertTrue(waitFor { page = host.supportFragmentManager.fragments.firstOrNull { it is WallpaperLoopSetFragment } as WallpaperLoopSetFragment?; page?.view != null })
        // Binding the existing view gives typed access to its children without inflating anything
        // new.
        return LayoutFragmentSetWallpaperLoopBinding.bind(page!!.requireView())
    }

    /**
     * Null when no toast has been shown or its view has no standard message text, which keeps the
     * waits false.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
