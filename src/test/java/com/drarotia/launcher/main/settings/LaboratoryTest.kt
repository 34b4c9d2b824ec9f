/*
 * Robolectric test of the laboratory page: it sets theme_0 as the home theme, opens the page by
 * its route, takes the FragmentHostActivity intent the router started, builds that host and binds
 * the LaboratoryFragment's view. The two button labels are read before and after the tap on theme
 * 1, and the new theme is checked both in HomeThemeService and in the preferences.
 */
package com.drarotia.launcher.main.settings

import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentLaboratoryBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The laboratory page (/laboratory): one-tap switches between the default home and theme 1, marking the one in use. */
class LaboratoryTest : AppTestBase() {

    @Test
    fun applyingTheme1MakesItTheHomeThemeAndMarksItApplied() {
        // Starting from theme_0 puts the applied label on the default button, so the swapped
        // labels at the end show that the tap took effect.
        HomeThemeService.getInstance().setCurTheme("theme_0")
        val app = RuntimeEnvironment.getApplication()
        app.navigationV2("drarotia://launcher/laboratory")
        // Other activities may be queued first; the sequence drains them up to the first intent
        // aimed at FragmentHostActivity, and first() throws if there is none.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
        val page = host.supportFragmentManager.fragments.first { it is LaboratoryFragment }
        val binding = LayoutFragmentLaboratoryBinding.bind(page.requireView())
        // A lambda, not a value, so each call reads the buttons' current text.
        val labels = { listOf(binding.btnDefaultTheme, binding.btnTheme1).map(TextView::getText).map(CharSequence::toString) }
        val applied = app.getString(R.string.str_has_apply)
        val apply = app.getString(R.string.str_one_key_apply)
        assertEquals(listOf(applied, apply), labels())

        letTapWindowPass()
        binding.btnTheme1.performClick()
        // Runs the main-looper work the click posted before the theme is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("theme_1", HomeThemeService.getInstance().getCurTheme())
        // It is kept for the next start.
        assertEquals("theme_1", SPUtils.getInstance().getString("key_cur_theme_name"))
        assertEquals(listOf(apply, applied), labels())
    }
}
