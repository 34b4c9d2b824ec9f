/*
 * Takes a light app through the store's Mine tab end to end. The add tile opens a dialog whose QR
 * code is decoded into the address of a page; the page's form action is read from its HTML, and
 * two form posts to it add apps that the Mine list then shows. One of them is run in the
 * container, whose WebView must load its URL, and is then deleted through the long-press dialog,
 * after which neither the list nor a direct service query may contain it. Connectivity and Wi-Fi
 * state are set before the store opens; find searches the nested fragment tree and nextStarted
 * drains queued activity starts.
 */
package com.drarotia.launcher.main.applight

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.LightAppService
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstorePortBinding
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.applight.appstore.LightAppStoreAddFragment
import com.drarotia.launcher.main.applight.appstore.LightAppStoreFragmentPort
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.waitFor
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder

/** The store's Mine tab: a light app sent from the phone page to the car's transfer server, run and deleted. */
class LightAppMineTest : AppTestBase() {

    @Test
    fun anAppAddedFromThePhonePageIsListedUnderMineRunsAndCanBeDeleted() {
        val app = RuntimeEnvironment.getApplication()
        // The car is on a Wi-Fi whose address is the loopback one.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport capabilities, so code that checks the
        // transport sees Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // The connection info carries the loopback address, which the test's own HTTP calls to the
        // decoded page can reach.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
        })
        app.navigationV2("drarotia://launcher/light/appstore")
        val store = launch(nextStarted(), started) as FragmentActivity
        val tabs = LayoutFragmentLightAppstorePortBinding.bind(find(store) { it is LightAppStoreFragmentPort }.requireView()).tab
        // Five tabs are the home page plus four types; index 4 is Mine.
        assertTrue(waitFor { tabs.tabCount == 5 })
        tabs.getTabAt(4)!!.select()
        // Every type page is a LightAppStoreItemFragment, so the key_type argument "mine" is what
        // tells the Mine page apart.
        val list = LayoutFragmentLightAppstoreItemBinding.bind(find(store) {
            it is LightAppStoreItemFragment && it.arguments?.getString("key_type") == "mine"
        }.requireView()).content
        // A function rather than a value, so each call reads the rows the list holds at that
        // moment.
        fun names() = (0 until list.childCount).map { LayoutFragmentLightAppstoreItemItemBinding.bind(list.getChildAt(it)).name.text.toString() }

        // The "add" tile ends the Mine list and opens the dialog whose server takes the phone page's form.
        assertTrue(waitFor { list.childCount > 0 })
        letTapWindowPass()
        // The last child is the "add" tile.
        list.getChildAt(list.childCount - 1).performClick()
        // The add dialog is hosted in its own FragmentHostActivity, collected from the queued
        // starts like the store.
        val dialog = launch(nextStarted(), started) as FragmentActivity
        val add = find(dialog) { it is LightAppStoreAddFragment } as LightAppStoreAddFragment
        // The phone scans the dialog's code and gets the page whose form it sends.
        val qr = (add.binding.qrcode.drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row with stride width, the layout RGBLuminanceSource
        // expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; the decoded
        // text is the page's URL.
        val page = URL(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)
        val html = (page.openConnection() as HttpURLConnection).run { assertEquals(200, responseCode); inputStream.reader().readText() }
        // The regex matches only this exact action path; groupValues[1] is the captured path, and
        // !! fails the test if the form does not carry it.
        val action = Regex("action=\"(/api/lightAPP/add)\"").find(html)!!.groupValues[1]
        // A page on the local server, so the container's WebView is given a real address;
        // startShared returns the server's base URL.
        val url = "${LocalServer.startShared()}/web/lightapp/mine"
        fun send(name: String, url: String) {
            // Each value is URL-encoded, e.g. "My site" becomes "My+site" and the ":" and "/" of
            // the URL become %3A and %2F.
            val form = "name=" + URLEncoder.encode(name, "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8")
            // The absolute action path is resolved against the page URL, so the post goes to the
            // same host and port that served the form.
            val post = URL(page, action).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // use closes the body stream; reading responseCode then sends the request and waits
            // for the reply.
            post.outputStream.use { it.write(form.toByteArray()) }
            assertEquals(200, post.responseCode)
        }
        send("My site", url)

        // Listed, and the list paged to its end (the "add" tile back last).
        val addTitle = app.getString(R.string.light_app_add_title)
        // Both conditions must hold: the new app is present, and the "add" tile is last again,
        // which shows the list was loaded through to its end.
        assertTrue(waitFor { "My site" in names() && names().last() == addTitle })
        // A second app sent then reloads the whole list, not the page it had reached.
        send("Other site", "$url?2")
        assertTrue(waitFor { names().containsAll(listOf("My site", "Other site")) })
        // The row view is kept for the long click further on; its index is taken only once "My
        // site" is listed.
        val row = list.getChildAt(names().indexOf("My site"))
        letTapWindowPass()
        row.performClick()
        val container = launch(nextStarted(LightAppContainerActivity::class.java), started) as LightAppContainerActivity
        // The container's first child is its WebView, which must have loaded exactly the URL
        // posted.
        assertEquals(url, shadowOf(container.binding!!.container.getChildAt(0) as WebView).lastLoadedUrl)

        letTapWindowPass()
        row.performLongClick()
        // The long click's confirmation is the latest dialog shown, expected to be a CommonDialog.
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        confirm.binding.tvConfirm.performClick()
        assertTrue(waitFor { "My site" !in names() })
        // runBlocking waits for the suspend call; invoke gives the body of a successful response
        // and null otherwise, so !! fails the test when page 1 of "mine" cannot be fetched.
        val mine = runBlocking { ApiClient.createService(LightAppService::class.java).getLightAppsByType("mine", 1).invoke() }!!
        // Checked by URL rather than name, since the URL is what identifies the deleted app.
        assertTrue(mine.appsList.none { it.url == url })
    }

    /**
     * Polls the fragment tree through waitFor, matching only fragments whose view exists; if
     * waitFor gives up, found stays null and checkNotNull throws IllegalStateException.
     */
    private fun find(activity: FragmentActivity, match: (Fragment) -> Boolean): Fragment {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        var found: Fragment? = null
        waitFor { found = activity.supportFragmentManager.fragments.flatMap { walk(it) }.firstOrNull { match(it) && it.view != null }; found != null }
        return checkNotNull(found)
    }

    /**
     * Defaults to the store's host activity; pass another class, such as the container, to skip
     * past unrelated starts.
     */
    private fun nextStarted(cls: Class<*> = FragmentHostActivity::class.java): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.first { it.component?.className == cls.name }
    }
}
