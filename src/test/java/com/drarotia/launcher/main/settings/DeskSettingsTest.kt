/*
 * Exercises the desk settings page through its view bindings. desk navigates to the route, takes
 * the FragmentHostActivity intent from the started queue, launches it and binds the page's root
 * view. Each test then reaches the panel bindings through it and clicks. Checks read the effect
 * from services, static flags and the SPUtils keys read again on the next start. Some rebuild an
 * activity to see a stored choice applied. atLocalTime shifts the default time zone so day/night
 * decisions see a chosen hour, and activitiesEnded restores the folder fields the wallpaper panel
 * changes.
 */
package com.drarotia.launcher.main.settings

import android.Manifest
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.navigation.TransparentManager
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.databinding.LayoutSettingPermissionBinding
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.tap
import com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment
import com.drarotia.launcher.logIn
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.waitForOrNull
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import android.os.SystemClock
import android.view.MotionEvent
import android.app.AppOpsManager
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.AlipayService
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowEnvironment
import com.sf.base.CommandCtrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The desk settings page (/setting/desk): its UI, functions, wallpaper and permission panels; the day/night mode by sunrise and sunset. */
class DeskSettingsTest : AppTestBase() {

    /**
     * A getter, so every use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun darkAndLightChoicesApplyAndTheNextStartKeepsThem() {
        val show = desk().settingShow.binding
        tap(show.switchDark)
        assertTrue(ThemeService.isNightMode())
        // Dark sets both the app's flag and AppCompat's default mode, and turns auto mode off.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(ThemeUtils.isAutoTheme())
        tap(show.switchLight)
        assertFalse(ThemeService.isNightMode())
        // What the next start runs (ThemeService.init).
        ThemeService.getInstance().restoreThemeMode()
        // After light was chosen, the restore applies MODE_NIGHT_NO, so the last choice tapped is
        // the one kept.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun navigatorBarSwitchHidesTheHomesBar() {
        // The home theme is set before MainActivity is built, so the home starts with it.
        HomeThemeService.getInstance().setCurTheme("theme_1")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible().get()
        idle(1000)
        val bar = home.getBinding()!!.navigatorBar
        // Shown first, so the false below is the switch's effect and not a hidden default.
        assertTrue(bar.isShown)
        val switch = desk().settingShow.binding.budingStatusNavigationSwitch.binding.settingSwitch
        letTapWindowPass()
        switch.performClick()
        idle(0)
        assertFalse(bar.isShown)
        // With true as the default, only a stored false passes.
        assertFalse(SPUtils.getInstance().getBoolean("switch_buding_nav_bar", true))
    }

    @Test
    fun orientationChoiceIsWhatTheNextActivityStartsIn() {
        tap(desk().settingShow.binding.switchScreenLand)
        // The app relaunches 400 ms later (its clock is not let run here); the started activity reads the choice.
        val next = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Nothing relaunched here; the freshly built activity applies the stored choice itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, next.requestedOrientation)
    }

    @Test
    fun recordAudioEntryFollowsThePermission() {
        val audio = LayoutSettingPermissionBinding.bind(desk().settingPermission).permissionAudioSet
        // Denied first, so the tap gives the not-granted toast and sends the user to the app's
        // details screen.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        tap(audio)
        assertEquals(app.getString(R.string.recording_permission_not_granted), toast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(audio)
        assertEquals(app.getString(R.string.recording_permission_granted), toast())
    }

    @Test
    fun autoModeWithAStoredLocationFollowsSunsetAndSunrise() {
        // Beijing: SunRiseSet gives its times in UTC+8, sunrise about 5 to 7:30, sunset about 17 to 19:45.
        SPUtils.getInstance().put("lat", "39.9")
        SPUtils.getInstance().put("lng", "116.4")
        // The same switch driven by command instead of the page; the assertion needs the command
        // reported as handled.
        val auto = CommandCtrl.Command.newBuilder().setCmd("ACTION_SWITCH_AUTO_MODE").build()
        // At 23:00 Beijing is past sunset, so auto mode picks night; at 12:00 it is between
        // sunrise and sunset, so day.
        atLocalTime(23) { assertTrue(executeLocalCommandAction(auto)) }
        assertTrue(ThemeUtils.isAutoTheme())
        assertTrue(ThemeService.isNightMode())
        atLocalTime(12) { executeLocalCommandAction(auto) }
        assertFalse(ThemeService.isNightMode())
    }

    @Test
    fun deskAutoSwitchFollowsTheStoredPlaceAndTheSunDimsTheScreen() {
        SPUtils.getInstance().put("lat", "39.9")
        SPUtils.getInstance().put("lng", "116.4")
        SPUtils.getInstance().put("light_mode", 1)
        // The whole check runs inside the shifted zone, including the pause that sets the
        // brightness.
        atLocalTime(23) {
            tap(desk().settingShow.binding.switchAuto)
            assertTrue(ThemeService.isNightMode())
            // Leaving the page sets the brightness that follows the sun: the night's 50 %.
            started.last().pause()
            assertEquals(76, TransparentManager.brightnessData.value)
        }
    }

    @Test
    fun budingStatusBarAndDateSwitchesSetTheFlagsTheirBarsRead() {
        val show = desk().settingShow.binding
        // Turning the status bar switch off clears fullScreenEnabled and leaves statusBarEnabled,
        // which only the date switch clears.
        show.budingStatusBarSwitch.binding.settingSwitch.performClick()
        // The homes' status bar follows fullScreenEnabled, their date statusBarEnabled (as App loads them from these keys).
        assertFalse(BudingUISwitch.fullScreenEnabled)
        assertTrue(BudingUISwitch.statusBarEnabled)
        show.budingDatetimeSwitch.binding.settingSwitch.performClick()
        assertFalse(BudingUISwitch.statusBarEnabled)
        // Both bars back on.
        show.budingStatusBarSwitch.binding.settingSwitch.performClick()
        show.budingDatetimeSwitch.binding.settingSwitch.performClick()
        // A second click on each switch restores both flags to true.
        assertTrue(BudingUISwitch.fullScreenEnabled && BudingUISwitch.statusBarEnabled)
    }

    /** Runs [block] with the device clock showing [hour]:00 or a little after (the time zone moved). */
    private fun atLocalTime(hour: Int, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // This gives the offset in minutes that makes local time hour:MM now, kept in [-720, 720).
        // Seconds are ignored, hence "a little after". At 10:30 UTC, hour 23 gives floorMod(1380 -
        // 630 + 720, 1440) - 720 = -690, which is UTC-11:30, showing 23:00. Hour 12 gives
        // floorMod(720 - 630 + 720, 1440) - 720 = 90, which is UTC+1:30, showing 12:00.
        val minutes = Math.floorMod(hour * 60 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 720, 1440) - 720
        // SimpleTimeZone takes its offset in milliseconds.
        TimeZone.setDefault(SimpleTimeZone(minutes * 60_000, "desk-test"))
        try {
            block()
        } finally {
            // Restored in finally, so a failing assertion in block still leaves later tests the
            // original zone.
            TimeZone.setDefault(zone)
        }
    }

    override fun activitiesEnded() {
        // The folders the wallpaper panel points, which the next process sets again from the stored choices.
        MessageDef.cacheDir = MessageDef.lclCacheDir
        FileConfig.setCurrentWallpaperDir(FileConfig.wallpaperDir)
        FileConfig.currentThemeDir = FileConfig.themeDir
    }

    @Test
    fun functionSwitchesReachTheNewsAutoplayTheRhythmAndTheStatusBarStyle() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val functions = desk().settingFunction.binding
        functions.settingVoice.binding.settingSwitch.performClick()
        assertTrue(InfoNewsService.getInstance().isAutoPlay())
        functions.settingMusicRhythm.binding.settingSwitch.performClick()
        tap(functions.switchRight)
        assertTrue(functions.switchRight.isSelected)
        // What the next start reads (InfoNewsService.init, the home's VisualizeManager.bind).
        assertTrue(SPUtils.getInstance().getBoolean("key_auto_play_state"))
        assertTrue(SPUtils.getInstance().getBoolean("sp_visualize_show"))
        // With true as the default, a missing key fails; only a stored false passes.
        assertFalse(SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true))
    }

    @Test
    fun theAlipayWeatherSwitchAsksForTheGrantTheServerWants() {
        logIn()
        // The weather grant withdrawn, as the server keeps one given in an earlier test.
        runBlocking { ApiClient.createService(AlipayService::class.java).submitAlipayCardAuth(mapOf("weather_auth" to false)).invoke() }
        val weather = desk().settingFunction.binding.settingAlipayWeather.binding.settingSwitch
        // A real down/up pair, both stamped now, at point (5, 5) inside the switch.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { weather.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 5f, 5f, 0)) }
        // Not granted yet: the server asks for its popup, and the authorization page opens with its code.
        val host = launch(requireNotNull(waitForOrNull { runCatching { nextStarted(FragmentHostActivity::class.java.name) }.getOrNull() }), started)
        // single fails unless exactly one authorization dialog is attached.
        val dialog = (host as FragmentHostActivity).supportFragmentManager.fragments.filterIsInstance<AlipayAuthorizationDialogFragment>().single()
        assertEquals("WeatherAuth", dialog.requireArguments().getString("key_Authorization_type"))
        assertEquals("WeatherAuth", dialog.requireArguments().getString("key_Authorization_source"))
        // The switch stays off until the grant is given.
        assertFalse(weather.isChecked)
    }

    @Test
    fun wallpaperPanelPointsTheAlbumAndThemeFoldersOnceAllFilesAccessIsHeld() {
        // Sets the all-files-access app op for this app's uid and package through the shadow
        // AppOpsManager.
        fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        // The device's shared storage, whose access Environment.isExternalStorageManager asks about.
        ShadowEnvironment.addExternalDir("emulated")
        val panel = desk().settingWallpaper.binding
        // Without all-files access, album sync sends the user to grant it and stays off.
        panel.wallpaperAlbumSync.binding.settingSwitch.performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertFalse(panel.wallpaperAlbumSync.binding.settingSwitch.isChecked)
        // Refused, the message cache keeps its local folder.
        assertEquals(MessageDef.lclCacheDir, MessageDef.cacheDir)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        panel.wallpaperAlbumSync.binding.settingSwitch.performClick()
        panel.wallpaperCacheAlbumSync.binding.settingSwitch.performClick()
        panel.themeSkinCacheApply.binding.settingSwitch.performClick()
        // With access held, the three switches move the message cache, wallpaper and theme folders
        // to the album, DCIM album and files theme folders.
        assertEquals(MessageDef.albumDir, MessageDef.cacheDir)
        assertEquals(FileConfig.dcimAlbumDir, FileConfig.currentWallpaperDir)
        assertEquals(FileConfig.filesThemeDir, FileConfig.currentThemeDir)
        // What the next start (App) reads back.
        assertTrue(listOf("key_wallpaper_album", "key_wallpaper_album_cache", "key_theme_spare_cache").all { SPUtils.getInstance().getBoolean(it) })
    }

    /**
     * Each call opens a new host; started intents before it that target other activities are
     * dropped.
     */
    private fun desk(): LayoutFragmentDeskSettingBinding {
        app.navigationV2("drarotia://launcher/setting/desk")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == FragmentHostActivity::class.java.name }
        val host = launch(intent, started) as FragmentHostActivity
        // The page's root view is bound so that its included panels are reached through one
        // binding.
        return LayoutFragmentDeskSettingBinding.bind(host.supportFragmentManager.fragments.first { it is DeskSettingFragment }.requireView())
    }

    /**
     * Text of the latest toast's standard message view; null if there is no toast or its view
     * lacks that id.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
