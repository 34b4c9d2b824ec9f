/*
 * Robolectric tests that place the control-centre fragment in a bare activity and drive its
 * sliders and tiles with synthetic touches and clicks. Each test then checks two things: the
 * Android side (AudioManager, Settings.System, started intents) and the values the SystemService
 * singleton reports. Before every test, initAfterAgreement runs and the main looper is drained, so
 * a panel is never built before that start-up work. Every gesture, click and broadcast is followed
 * by idling the main looper, so that work posted on it has run before the assertions read any
 * state.
 */
package com.drarotia.launcher.main.controller

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.controller.item.ControllerBluetoothView
import com.drarotia.launcher.main.controller.item.ControllerMusicVolumeView
import com.drarotia.launcher.main.controller.item.ControllerScreenBrightnessView
import com.drarotia.launcher.main.controller.item.ControllerWifiView
import com.drarotia.launcher.service.system.SystemService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** The control centre's volume and brightness sliders, its Wi-Fi and Bluetooth tiles, acting on the system through the system services. */
class ControllerSystemTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the controller of the last activity panel() built; every build is also appended to the
     * base class's started list.
     */
    private var host: ActivityController<AppCompatActivity>? = null

    /** A process whose user has agreed to the privacy terms: the App starts the system services (App.onCreate → initAfterAgreement). */
    @Before
    fun agreedApp() {
        (app as App).initAfterAgreement()
        // Runs the main-looper work that initAfterAgreement posted before any test body starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a visible AppCompatActivity, adds a fresh ControllerFragment with commitNow and
     * returns that fragment's view; single() throws unless exactly one ControllerFragment is
     * attached.
     */
    private fun panel(): View {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible()
        val activity = host!!.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ControllerFragment()).commitNow()
        // Advances the looper clock by one second, running delayed tasks that fall due in that
        // span, so the panel is laid out before a test measures it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.supportFragmentManager.fragments.single { it is ControllerFragment }.requireView()
    }

    /**
     * Throws unless the tree holds exactly one view of type V, so a test cannot silently pick the
     * wrong item.
     */
    private inline fun <reified V : View> View.one(): V = tree().filterIsInstance<V>().single()

    /**
     * Depth-first and root first: a ViewGroup yields itself, then each child's subtree in child
     * order; any other view yields only itself.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /** A finger put down on [view] at ([x], [y]) and dragged to ([toX], [toY]) before it lifts, in the view's own coordinates. */
    private fun drag(view: View, x: Float, y: Float, toX: Float, toY: Float) {
        // All events of one gesture share this down time; each event gets its own event time, and
        // metaState is 0.
        val down = SystemClock.uptimeMillis()
        // Each event is recycled right after dispatch; the view must not keep a reference to it.
        fun send(action: Int, px: Float, py: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, px, py, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, x, y)
        (1..4).forEach { send(MotionEvent.ACTION_MOVE, x + (toX - x) * it / 4, y + (toY - y) * it / 4) }
        send(MotionEvent.ACTION_UP, toX, toY)
        // Lets the slider's posted work and the services' reactions run before the caller reads
        // any state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMusicVolumeSliderSetsTheMusicStreamAndFollowsTheSystemsVolumeChange() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starts the music stream at zero, so the volume read after the drag can only come from
        // the drag.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val slider = panel().one<ControllerMusicVolumeView>().binding.bg
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A zero-height slider would make the drag run from -1 to 0 and prove nothing.
        assertTrue(slider.height > 0)
        // Dragged from the bottom to the middle: half the music volume.
        drag(slider, slider.width / 2f, slider.height - 1f, slider.width / 2f, slider.height / 2f)
        val half = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Allows one step of rounding either way: for a max of 15, max / 2 is 7 and 6, 7 or 8
        // passes.
        assertTrue("volume $half of $max", half in (max / 2 - 1)..(max / 2 + 1))

        // The system reports a change made elsewhere (its keys): the service takes it up.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        // The system volume is changed with flags 0 and announced only by this broadcast, so the
        // check below reads the service's value rather than AudioManager's.
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(max, SystemService.getInstance().volumeService.getVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aVolumeTheLauncherSetsIsWhatTheServiceThenReportsForThatStream() {
        val volumes = SystemService.getInstance().volumeService
        // Picks a target different from the current volume (3 if it is 2, otherwise 2), so the
        // assertions cannot pass on a volume that was never changed.
        val wanted = if (volumes.getVolume(AudioManager.STREAM_MUSIC) == 2) 3 else 2
        // What every volume slider and button of the launcher calls.
        volumes.setVolume(AudioManager.STREAM_MUSIC, wanted)
        shadowOf(Looper.getMainLooper()).idle()
        // Both the AudioManager and the service must agree on the new value.
        assertEquals(wanted, (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(wanted, volumes.getVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theBrightnessSliderSetsAManualScreenBrightnessWhenWritingSettingsIsAllowed() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Grants the WRITE_SETTINGS app op to this uid and package, the condition the test name
        // requires.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Starting in automatic mode lets the manual-mode assertion show that the slider switched
        // the mode.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        val slider = panel().one<ControllerScreenBrightnessView>().findViewById<View>(R.id.slider)!!
        assertTrue(slider.width > 0)
        // Drags horizontally from x = 1 to the track's middle; the test expects 128 in the setting
        // and in the service's level.
        drag(slider, 1f, slider.height / 2f, slider.width / 2f, slider.height / 2f)
        assertEquals(128, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
        assertEquals(128, SystemService.getInstance().brightnessService.level.value)
    }

    @Test
    fun theBluetoothTileOpensTheSystemsBluetoothSettings() {
        val tile = panel().one<ControllerBluetoothView>().getChildAt(0)
        isThrottled(0)
        isFastClick(0)
        // Advances the main looper clock by one second between the two calls above and the click,
        // running any delayed work due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every recorded start until nextStartedActivity returns null, then looks for the
        // Bluetooth settings action among them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Settings.ACTION_BLUETOOTH_SETTINGS })
        // The tile stays unselected after the click.
        assertFalse(tile.isSelected)
    }

    @Test
    fun theWifiTileShowsTheNetworkTheSystemConnectsTo() {
        val tile = panel().one<ControllerWifiView>().getChildAt(0)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID is set on the shadow WifiInfo that the WifiManager reports as its connection
        // info.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Car-5G") })
        // The system connects to a Wi-Fi network and tells the apps.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The broadcast carries no extras; only the state set on the shadows above describes the
        // connection.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Two seconds of looper time let any delayed work after the broadcast reach the tile
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(tile.isSelected)
        assertEquals("Car-5G", tile.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
