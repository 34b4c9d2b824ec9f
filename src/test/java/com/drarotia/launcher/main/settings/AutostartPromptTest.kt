/*
 * Tests the autostart prompt as a command-driven page. MainActivity is built first as the home.
 * Each open says ACTION_SHOW_LAUNCH_AUTO, idles, takes the started intent whose routerConfig names
 * SettingStartFragment, launches it and checks that the prompt's dialog is showing. The test
 * closes one host by tapping its root_layout and a freshly opened second host with
 * ACTION_HIDE_LAUNCH_AUTO.
 */
package com.drarotia.launcher.main.settings

import android.content.Intent
import android.view.View
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.settings.launcher.SettingStartFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.tap
import com.sf.base.CommandCtrl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The autostart prompt (/setting/start): the voice command opens it over the home; its backdrop and the hide command close it. */
class AutostartPromptTest : AppTestBase() {

    @Test
    fun showCommandOpensThePromptAndItsBackdropOrTheHideCommandClosesIt() {
        // Built and made visible first, since the home is what opens the prompt page.
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible()
        val byBackdrop = open()
        tap(prompt(byBackdrop).rootView.findViewById<View>(R.id.root_layout)!!)
        assertTrue(byBackdrop.isFinishing)

        val byCommand = open()
        // The hide command reaches the second host without a reference to it; the first one is
        // already finishing.
        executeLocalCommandAction(CommandCtrl.Command.newBuilder().setCmd("ACTION_HIDE_LAUNCH_AUTO").build())
        assertTrue(byCommand.isFinishing)
    }

    /** Says the voice command and starts the page the home opens for it, showing the prompt. */
    private fun open(): FragmentHostActivity {
        executeLocalCommandAction(CommandCtrl.Command.newBuilder().setCmd("ACTION_SHOW_LAUNCH_AUTO").build())
        idle(0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Intents started before the prompt's are dropped; first throws if none matches.
        val intent = generateSequence { app.nextStartedActivity }.first(::isPrompt)
        val host = launch(intent, started) as FragmentHostActivity
        // dialog!! fails if the fragment has no dialog.
        assertTrue(prompt(host).dialog!!.isShowing)
        return host
    }

    /**
     * as? yields null for an intent with no RouterConfig extra or one of another type, so such an
     * intent is not the prompt.
     */
    private fun isPrompt(intent: Intent) =
        (intent.getSerializableExtra("routerConfig") as? RouterConfig)?.clazzName == SettingStartFragment::class.java.name

    private fun prompt(host: FragmentHostActivity) =
        host.supportFragmentManager.fragments.first { it is SettingStartFragment } as SettingStartFragment
}
