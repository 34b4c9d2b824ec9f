package com.drarotia.launcher.language

import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.fragment
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app's language chosen on the desk settings page: stored as the user's choice and applied to the app. */
class LanguageChoiceTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private var before: String? = null

    /** The stored choice is the user's, kept across processes: put back what the test found. */
    override fun activitiesEnded() {
        before?.let {
            AppLocaleManager.setUserChoice(app, it)
            AppLocaleManager.applyLocale(it)
        }
    }

    @Test
    fun aLanguagePickedInTheDialogIsStoredAndApplied() {
        before = AppLocaleManager.getUserChoice(app)
        val page = fragment<DeskSettingFragment>(openRoute("drarotia://launcher/setting/desk", started))
        tap(LayoutFragmentDeskSettingBinding.bind(page.requireView()).settingShow.binding.languageSetting)
        val dialog = ShadowDialog.getLatestDialog() as LanguageChoiceDialog
        assertTrue(dialog.isShowing)

        // The rows in the order of the entries; "Español" is the fourth.
        val list = dialog.findViewById<ListView>(R.id.list)!!
        assertTrue("rows ${list.childCount} h ${list.height}", settled { list.childCount > 3 })
        tap(list.getChildAt(3))
        tap(dialog.findViewById(R.id.confirm_button)!!)

        assertFalse(dialog.isShowing)
        assertEquals("es", AppLocaleManager.getUserChoice(app))
        assertEquals(LocaleListCompat.forLanguageTags("es"), AppCompatDelegate.getApplicationLocales())
        assertTrue(AppLocaleManager.buildAgreementUrl("privacy_policy").endsWith("/privacy_policy/es"))
    }
}
