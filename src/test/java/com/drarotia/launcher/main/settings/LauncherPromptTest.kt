/*
 * Robolectric tests of the launcher prompt. The setup clears the dialogShowing flag by reflection,
 * marks consent given and grants location. startChecks then builds a plain AppCompatActivity, runs
 * StartupManager.runStartupChecks on it and returns the one CommonDialog shown. Confirming it is
 * checked against the two splash components' enabled states, the started home-settings intent, the
 * awaitingLauncherSetting flag and a saved preference. A second run of the checks must then show
 * no prompt and allow the permission requests.
 */
package com.drarotia.launcher.main.settings

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.widgets.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The start's "set as default launcher" prompt (LauncherSettingFragment.checkShow, from StartupManager). */
class LauncherPromptTest : AppTestBase() {

    /**
     * Set by startChecks and reused for the second run of the checks; null until then.
     */
    private var home: ActivityController<AppCompatActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val entry get() = ComponentName(app, "com.drarotia.launcher.splash.SplashEntryActivity")
    private val splash get() = ComponentName(app, "com.drarotia.launcher.splash.SplashActivity")

    @Before
    fun consentGiven() {
        // What a new process starts with: the prompt not yet shown in this run.
        LauncherSettingFragment::class.java.getDeclaredField("dialogShowing").apply { isAccessible = true }.setBoolean(null, false)
        // Cleared so that a true value later can only come from the checks that run after the
        // prompt.
        PermissionEvent.canRequestPermission = false
        SPUtils.getInstance().put("key_privacy_show", true)
        ShadowDialog.reset()
        // Granted before, so the start checks' location request answers at once and leaves no request open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun confirmSwitchesTheStartEntryOpensHomeSettingsAndIsNotAskedAgain() {
        // The system's home settings page.
        val settings = ComponentName("com.android.settings", "com.android.settings.HomeSettings")
        // Registers an activity that answers ACTION_HOME_SETTINGS in the default category, so the
        // intent the confirm starts resolves.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_HOME_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val prompt = startChecks()
        assertTrue(LauncherSettingFragment.awaitingLauncherSetting)
        // While the prompt is open, the permission requests stay held back.
        assertFalse(PermissionEvent.canRequestPermission)
        prompt.binding.tvConfirm.performClick()

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(entry))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(splash))
        assertEquals(listOf(Settings.ACTION_HOME_SETTINGS), startedActions())
        assertFalse(LauncherSettingFragment.awaitingLauncherSetting)
        assertTrue(SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show"))

        // The next check goes on to the permissions without a prompt.
        ShadowDialog.reset()
        StartupManager.runStartupChecks(home!!.get())
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it is CommonDialog })
        assertTrue(PermissionEvent.canRequestPermission)
    }

    /** As the home runs its start checks once the consent is given. */
    private fun startChecks(): CommonDialog {
        home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup()
        StartupManager.runStartupChecks(home!!.get())
        shadowOf(Looper.getMainLooper()).idle()
        // Empties the started-activity queue, so startedActions later returns only what the
        // confirm starts; the returned list is discarded.
        startedActions() // the checks' own guides, before the prompt
        // single() throws unless exactly one CommonDialog was shown.
        return ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().single()
    }

    private fun startedActions(): List<String?> {
        val shadow = shadowOf(app)
        // Each read of nextStartedActivity removes one intent, and the sequence stops at the first
        // null, so every call empties the queue.
        return generateSequence { shadow.nextStartedActivity }.map { it.action }.toList()
    }
}
