package com.drarotia.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.privacy.PrivacyFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.splash.SplashActivity
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The start command (README: `mvn -B test -Dtest=StartTest`): the App of the manifest, then
 * SplashActivity through its own path to MainActivity, against the local server stand-in; prints
 * the home screen's view tree and writes target/start.png. The second test follows the first
 * start's privacy consent.
 */
// A car head unit's landscape screen.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class StartTest : AppTestBase() {

    /** A privacy page that was asked for but never shown (the process ends here). */
    override fun activitiesEnded() {
        PrivacyFragment.privacyShowing = false
    }

    @Test
    fun splashLeadsToTheHomeScreen() {
        assertEquals(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        // App.onCreate set up the home theme service with the stored (here the default) theme.
        assertEquals("theme_default", HomeThemeService.getInstance().themeLiveData.value)
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = startedActivities().firstOrNull { it.component?.className == MainActivity::class.java.name }
        assertNotNull(next)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }
        shadowOf(Looper.getMainLooper()).idle()
        var shown: Activity = main.get()
        if (shown.isFinishing) {
            // MainActivity closes itself when the home theme has a page of its own; Android then
            // shows HOME, whose activity opens the theme's page (theme_default: the draggable
            // launcher).
            shown = openHome(DraggableLauncher::class.java, started)
            // The workspace takes the theme's cards from the server.
            val launcher = shown as DraggableLauncher
            for (i in 1..100) {
                if (launcher.workspaceBound) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(launcher.workspace.getAllWorkspaceItemInfo().isNotEmpty())
        }
        val root = shown.window.decorView
        println(tree(root, ""))
        snapshot(root, File("target/start.png"))
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingStartsTheRest() {
        assertFalse(SPUtils.getInstance().getBoolean("key_privacy_show", false))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // initAfterAgreement registers the system broadcasts (time tick, Bluetooth, volume).
        fun listensToTime() = app.registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) }
        assertFalse(listensToTime())
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = startedActivities().firstOrNull { it.component?.className == FragmentHostActivity::class.java.name }
        assertNotNull(privacy)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, privacy).setup().also { started += it }
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.get().supportFragmentManager.fragments.first { it is PrivacyFragment }
        // The page drops a click that comes within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requireNotNull(page.requireView().findViewById<View>(R.id.ok)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SPUtils.getInstance().getBoolean("key_privacy_show", false))
        assertTrue(listensToTime())
    }

    private fun tree(view: View, indent: String): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = when (view.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " (invisible)"; else -> " (gone)" }
        val line = "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$shown\n"
        if (view !is ViewGroup || view.visibility == View.GONE) return line
        return line + (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), "$indent  ") }
    }

    private fun snapshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${file.absolutePath}")
    }
}
