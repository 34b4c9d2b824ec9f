/*
 * Exercises two store paths: a topic page reached from a wallpaper's topic click, whose list and
 * row taps are checked through the intents they start, and the upload page, whose local HTTP
 * server is reached with OkHttp the way a phone would. Robolectric records started activities
 * without launching them, so clearStarted empties that record before an action, waitForStarted
 * polls for the next intent, and openNext builds the FragmentHostActivity that intent names.
 * fragment() then waits until the wanted fragment has a view. The upload test fakes a Wi-Fi
 * network on loopback, so the address the page shows and the address the requests use are both
 * 127.0.0.1.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.logIn
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperUploadBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.themestore.TopicWallpaperFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.main.wallpaper.item.TopicClickListener
import com.drarotia.launcher.main.wallpaper.item.WallpaperItemAdapter
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.service.http.bean.MessageDef
import com.sf.base.CommandCtrl
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.InetAddress

/**
 * A topic's wallpapers (/topic/wallpaper) and the upload of wallpapers from a phone (/wallpaper/upload).
 * Catalogue: wallpaper 3 is in topic 12 "Night drive" ("After dark"); topic 12's portrait (9:16)
 * wallpapers are 3, 11, 19, 27 and 35.
 */
class WallpaperTopicUploadTest : AppTestBase() {

    /**
     * A getter, so each use reads the application of the current test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aWallpapersTopicListsTheTopicsWallpapersThatOpenTheirDetail() {
        val wallpaper = runBlocking {
            // first throws if no entry with id 3 comes back in this page of results, which fails
            // the test before any navigation.
            ApiClient.createService(WallpaperApiService::class.java).getWallpaperStoreList(null, "9:16", null, null, 1, 20).invoke()!!.listList.first { it.id == "3" }
        }
        // A store wallpaper of a topic opens its topic page.
        clearStarted()
        letTapWindowPass()
        // The listener is called directly with a plain View built on the application, so only the
        // wallpaper it was given decides where it navigates.
        TopicClickListener(wallpaper).onClick(View(app))
        val page = fragment<TopicWallpaperFragment>(openNext())
        val binding = page.binding
        assertEquals("Night drive", binding.topic.text.toString())
        assertEquals("After dark", binding.topicDescription.text.toString())
        val adapter = binding.topicRlv.adapter as WallpaperItemAdapter
        // The topic's wallpapers arrive after the header is shown, so the list size is polled.
        assertTrue(settled(15) { adapter.dataList.size == 5 })
        assertEquals(listOf("3", "11", "19", "27", "35"), adapter.dataList.map { it.id })
        assertEquals("5 results", binding.topicSearchNum.text.toString())

        // A wallpaper of the topic opens its goods detail (not the topic again).
        assertTrue(settled(15) { binding.topicRlv.findViewHolderForAdapterPosition(1) != null })
        // Position 1 is wallpaper 11, so the extras checked below come from a row other than the
        // wallpaper the topic was opened from.
        val row = binding.topicRlv.findViewHolderForAdapterPosition(1)!!.itemView
        clearStarted()
        tap(row)
        val detail = waitForStarted()
        // The intent names its fragment through a serialized RouterConfig extra; the
        // getSerializableExtra overload that takes a class is the typed form Android added in API
        // 33.
        assertEquals(WallpaperDetailFragment::class.java.name, detail.getSerializableExtra("routerConfig", RouterConfig::class.java)!!.clazzName)
        assertEquals("11", detail.getStringExtra("wallpaper_id"))
        // The default 0 would appear only if the extra were missing.
        assertEquals(1011, detail.getIntExtra("wallpaper_goods_id", 0))
    }

    @Test
    fun theUploadPageShowsItsAddressAndAPhonesPictureOpensAsAWallpaper() {
        // The car is on a Wi-Fi whose address is the loopback one.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is marked as Wi-Fi, and the connection info below gives that Wi-Fi
        // the loopback address.
        shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
        })
        // The voice command opens the upload page for a logged-in user.
        logIn()
        clearStarted()
        // The command is handled locally and starts the upload host, which openNext then builds.
        assertTrue(executeLocalCommandAction(CommandCtrl.Command.newBuilder().setCmd("ACTION_UPLOAD_WALLPAPER").build()))
        val host = openNext()
        val upload = fragment<WallpaperUploadFragment>(host)
        val binding = LayoutFragmentWallpaperUploadBinding.bind(upload.requireView())
        // Tapping the wrap reveals the address and the QR code; port 18899 in the expected text is
        // the port the later requests use.
        tap(binding.qrcodeGetWrap)
        assertEquals("127.0.0.1:18899", binding.ip.text.toString())
        assertEquals(View.VISIBLE, binding.qrcodeShowWrap.visibility)
        assertNotNull(binding.qrcode.drawable)

        // The QR code's page, for the phone, sends its file to the upload address.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18899/upload.html").build()).execute().use {
            // The page served to the phone must post its form to /api/upload, the path the next
            // request targets.
            assertTrue(it.body!!.string().contains("action=\"/api/upload\""))
        }
        // A picture sent from the phone's page opens in the apply page as a local wallpaper.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "beach.png", ByteArray(64) { it.toByte() }.toRequestBody("image/png".toMediaType())).build()
        // The part is 64 bytes with the values 0 to 63, a .png name and an image/png type; a 200
        // answer means the server accepted it.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18899/api/upload").post(body).build()).execute().use {
            assertEquals(200, it.code)
        }
        val apply = fragment<WallpaperApplyFragment>(openNext())
        assertEquals("file://" + File(MessageDef.cacheDir, "beach.png").path, apply.wallpaper?.image?.url)
        // A length of 64 shows that every byte of the part was written.
        assertEquals(64L, File(MessageDef.cacheDir, "beach.png").length())

        // Or a picture already on the car is chosen in the file manager.
        clearStarted()
        // selectWallpaper starts an activity whose mount_point extra is the same cache directory
        // the upload writes to.
        tap(binding.selectWallpaper)
        assertEquals(MessageDef.cacheDir, waitForStarted().getStringExtra("mount_point"))
    }

    /**
     * Waits for the first fragment of type T that has a view; reified T is what allows the
     * is-check inside the lambda.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T {
        var found: T? = null
        assertTrue(settled(15) { found = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T?; found?.view != null })
        return found!!
    }

    private fun clearStarted() {
        val shadow = shadowOf(app)
        // Each call pops one recorded intent, so looping until null empties the record.
        while (shadow.nextStartedActivity != null) Unit
    }

    private fun waitForStarted(): Intent {
        var intent: Intent? = null
        // intent ?: keeps the first intent found, so later polls do not pop and discard another
        // one.
        assertTrue(settled(15) { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null })
        return intent!!
    }

    /** Starts the host activity that the last route asked for. */
    private fun openNext(): Activity {
        // Fails unless the intent targets FragmentHostActivity, then builds, sets up and shows
        // that host and records it in started.
        val intent = waitForStarted()
        assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
    }
}
