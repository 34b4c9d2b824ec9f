/*
 * Drives the Alipay authorization dialog through its router route inside a FragmentHostActivity
 * and checks it against the server's answers. The open helper navigates, takes the host activity
 * Android was asked to start, builds it visibly and returns the one dialog fragment it holds. The
 * first test clears the stored weather-report setting, confirms the weather grant and then asks
 * the server whether the grant arrived. The second test stays on the QR panel across several
 * polling rounds, because the account never gets linked.
 */
package com.drarotia.launcher.alipay

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.AlipayService
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Alipay card's authorization dialog (alipay/authorization): the server's grant texts, the grant sent back, the QR code to link first. */
class AlipayAuthorizationTest : AppTestBase() {

    /**
     * Read fresh on each use, so every call sees the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the route as the settings' weather switch and the cards do, with the server's auth code and the asking card. */
    private fun open(type: String, source: String): AlipayAuthorizationDialogFragment {
        // The route carries the authorization type and the asking source as two bundle strings,
        // and each test passes the same value for both.
        app.navigationV2("drarotia://launcher/alipay/authorization", Bundle().apply {
            putString("key_Authorization_type", type)
            putString("key_Authorization_source", source)
        })
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops queued intents, and a null ends the sequence, so other started
        // activities are skipped; if no FragmentHostActivity was started, first throws.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }
        // single fails the test if the host holds no authorization dialog or more than one.
        return host.get().supportFragmentManager.fragments.filterIsInstance<AlipayAuthorizationDialogFragment>().single()
    }

    @Test
    fun grantingTheWeatherCardTellsTheServerAndTurnsTheWeatherReportOn() {
        // Clearing the key first means the stored 1 checked later can only come from this grant.
        SPUtils.getInstance().remove("key_Auto_weather_report_type")
        val dialog = open("WeatherAuth", "WeatherAuth")
        val page = dialog.requireView()
        val title = page.findViewById<TextView>(R.id.tv_title_weather)!!
        // The texts come from the server asynchronously, so the test polls until the title shows
        // them.
        assertTrue(waitFor { title.text.toString() == "Show weather cards" })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_weather)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_info)!!.visibility)

        letTapWindowPass()
        page.findViewById<View>(R.id.tv_confirm_weather)!!.performClick()
        // A confirmed grant dismisses the dialog, which is seen here as the fragment no longer
        // being added.
        assertTrue(waitFor { !dialog.isAdded })
        assertEquals(1, SPUtils.getInstance().getInt("key_Auto_weather_report_type"))
        // Reading the popup info back from the server shows that the grant was sent, and not only
        // stored locally.
        val popup = runBlocking { ApiClient.createService(AlipayService::class.java).getAlipayPopupInfo("WeatherAuth", true).invoke() }
        assertTrue(popup!!.weatherGranted)
    }

    @Test
    fun anUnlinkedAccountIsShownTheQrCodeWhileTheBindingIsPolled() {
        val dialog = open("Scan", "Scan")
        val page = dialog.requireView()
        assertTrue(waitFor { page.findViewById<TextView>(R.id.tv_qr_title)!!.text.toString() == "Link Alipay" })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_alipay_qr)!!.visibility)
        assertTrue(page.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable != null)
        // Not bound yet: after some polls the QR code is still up and no grant panel shows.
        repeat(3) {
            // Each round moves the main looper's clock on by 2 seconds so that posted polls fire,
            // then sleeps 200 ms of real time so that their background requests can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_alipay_qr)!!.visibility)
        // cl_all stays gone, so no grant panel replaced the QR code after the polls.
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_all)!!.visibility)
    }
}
