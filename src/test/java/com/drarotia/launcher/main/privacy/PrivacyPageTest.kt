/*
 * Drives the first-start privacy page under Robolectric. privacyPage builds a plain home activity
 * and runs the startup checks, which start the page in a FragmentHostActivity. open takes that
 * intent off the started queue, builds the host visible and idles the main looper so its fragments
 * are attached. The link test clicks each clickable span of the page's text and follows the web
 * page it opens to the URL it loaded. The decline test clicks cancel, then checks that the host
 * finishes and that no consent is stored. Every controller built here is added to started.
 */
package com.drarotia.launcher.main.privacy

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.main.webview.WebViewFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first start's privacy page (/privacy): its agreement links and declining. */
class PrivacyPageTest : AppTestBase() {

    /**
     * Reset before each test, so the startup checks of this test see no page already showing.
     */
    @Before
    fun signedApp() {
        // A new process has not opened the page yet (a page left open before would keep it set).
        PrivacyFragment.privacyShowing = false
    }

    @Test
    fun theAgreementLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        val content = privacyPage().requireView().findViewById<TextView>(R.id.content)!!
        // This collects every ClickableSpan across the whole text, in the order getSpans returns
        // them. The final assertion expects that order to be the user agreement, then the privacy
        // policy.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        // Each click starts one new host, and open consumes the next matching started intent, so
        // clicks and opens must alternate one to one.
        val opened = links.map { link ->
            link.onClick(content)
            // The WebView may sit anywhere in the fragment's view tree, hence the recursive
            // search.
            val page = open().supportFragmentManager.fragments.first { it is WebViewFragment }
            shadowOf(findWebView(page.requireView())!!).lastLoadedUrl
        }
        // The expected URLs are built with the app's own URL builder, so the check does not depend
        // on which locale it picks.
        assertEquals(listOf("user_agreement", "privacy_policy").map { AppLocaleManager.buildAgreementUrl(it) }, opened)
    }

    @Test
    fun decliningClosesThePageWithoutConsent() {
        val page = privacyPage()
        letTapWindowPass()
        page.requireView().findViewById<View>(R.id.cancel)!!.performClick()
        // Declining finishes the host activity itself, not only the fragment.
        assertTrue(page.requireActivity().isFinishing)
        // With false as the default, a missing key and a stored false both pass; only a stored
        // true fails.
        assertFalse(SPUtils.getInstance().getBoolean("key_privacy_show", false))
    }

    /** As the home's start checks open it before the consent. */
    private fun privacyPage(): PrivacyFragment {
        // Taken through setup so the startup checks get a resumed activity to start the page from.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { started += it }
        StartupManager.runStartupChecks(home.get())
        return open().supportFragmentManager.fragments.first { it is PrivacyFragment } as PrivacyFragment
    }

    /**
     * Depth-first: the view itself if it is a WebView, otherwise the first WebView found among a
     * ViewGroup's children in order, or null for any other leaf.
     */
    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    private fun open(): FragmentActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Earlier intents that target other activities are dropped. The sequence ends when
        // nextStartedActivity returns null, and first then throws.
        val intent: Intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        // setup and visible give a resumed host with an attached window. The idle afterwards runs
        // its posted fragment work before fragments are queried.
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
