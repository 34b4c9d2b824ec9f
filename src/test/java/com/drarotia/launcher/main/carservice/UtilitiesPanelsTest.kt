/*
 * Opens the utilities route in a FragmentHostActivity and finds its panels by type in the view
 * tree. The memory test sets the shadow ActivityManager's memory info and started services. It
 * then expects the gauge to read half full and the clean to stop only the other app's service. The
 * transfer test makes the active network a loopback Wi-Fi, turns the panel's server on with a
 * click and posts a 64-byte apk to it. It then expects the file in the transfer folder and an
 * installer intent for it. The last test parcels the panel's saved state and restores it into a
 * new view.
 */
package com.drarotia.launcher.main.carservice

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForValue
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesMemoryClearBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.carservice.utilities.item.http.UtilitiesHttpView
import com.drarotia.launcher.main.carservice.utilities.item.mem.UtilitiesMemoryClearView
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.http.bean.MessageDef
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File

/** The utilities page (/car_service): its memory clean and its LAN file transfer. */
class UtilitiesPanelsTest : AppTestBase() {

    /**
     * Read again at each use, so it always names the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun memoryCleanStopsOtherAppsStartedServicesOnly() {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        am.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 4L shl 30 })
        // A music app's service, then the launcher's own package and a service of its own uid: the last two are spared.
        am.setServices(listOf(service("com.example.music", 10_050), service(app.packageName, 10_051), service("com.example.helper", Process.myUid())))
        val panel = panel<UtilitiesMemoryClearView>(openUtilities())
        val binding = LayoutFragmentUtiltiesMemoryClearBinding.bind(panel.getChildAt(0))
        // 4 GiB of 8 GiB available means 4 GiB in use, half the total, so the gauge reads 50.
        assertEquals(50, binding.gearView.progress)

        letTapWindowPass()
        binding.clear.performClick()
        // The shadow records the package last passed to killBackgroundProcesses; only the music
        // app's package is expected there.
        assertEquals("com.example.music", am.backgroundPackage)
    }

    @Test
    fun theTransferServerTakesAnApkOverTheLanAndHandsItToTheInstaller() {
        // On a Wi-Fi whose address is the loopback one.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the current active network as Wi-Fi; activeNetwork must not be null for this to
        // apply.
        shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(java.net.InetAddress.getByName("127.0.0.1"))
        })
        val panel = panel<UtilitiesHttpView>(openUtilities())
        // The panel shows the address that the phone opens.
        letTapWindowPass()
        panel.binding.icon.performClick()
        // The Wi-Fi address from above plus the server's port 18899.
        assertEquals("127.0.0.1:18899", panel.binding.website.text.toString())

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "carnav.apk", ByteArray(64) { it.toByte() }.toRequestBody("application/vnd.android.package-archive".toMediaType())).build()
        // use closes the response; a 200 means the upload was accepted.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18899/api/upload").post(body).build()).execute().use {
            assertEquals(200, it.code)
        }
        // The apk lands in the transfer folder and goes to the package installer.
        val install = waitForValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" } }
        assertTrue(requireNotNull(install.data?.path).endsWith("carnav.apk"))
        // The stored file has the full 64 bytes that were sent.
        assertEquals(64L, File(MessageDef.lclCacheDir, "carnav.apk").length())
    }

    @Test
    fun theTransferPanelReadsItsServingStateBackAfterTheProcessWasKilled() {
        // A view's saved state is keyed by its id, so both views need the same id, here 1.
        val panel = UtilitiesHttpView(app).apply { id = 1; serving = true }
        val saved = SparseArray<Parcelable>().also { panel.saveHierarchyState(it) }
        // The saved state goes through a parcel, as when the activity is recreated in a new process.
        val parcel = Parcel.obtain().apply { writeSparseArray(saved); setDataPosition(0) }
        val restored = UtilitiesHttpView(app).apply { id = 1 }
        // The panel's class loader lets the parcel rebuild the panel's own state class.
        restored.restoreHierarchyState(parcel.readSparseArray<Parcelable>(UtilitiesHttpView::class.java.classLoader))
        assertTrue(restored.serving)
    }

    private fun service(pkg: String, uid: Int) = ActivityManager.RunningServiceInfo().apply {
        service = ComponentName(pkg, "$pkg.PlayerService")
        this.uid = uid
        // Marked as a started service, so the clean treats it as one it may stop.
        started = true
    }

    private fun openUtilities(): FragmentHostActivity {
        app.navigationV2("drarotia://launcher/car_service")
        val intent = waitForValue { nextHostIntent() }
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
    }

    private inline fun <reified T : View> panel(host: FragmentHostActivity): T = waitForValue { find(host.window.decorView, T::class.java) }

    /**
     * Searches depth first and returns the first match in that order, or null when the tree has
     * none.
     */
    private fun <T : View> find(view: View, cls: Class<T>): T? {
        if (cls.isInstance(view)) return cls.cast(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), cls)?.let { return it } }
        return null
    }

    /**
     * Non-matching intents are consumed and dropped, and null is returned when no match is queued
     * yet.
     */
    private fun nextHostIntent(): Intent? {
        val shadow = shadowOf(app)
        return generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == FragmentHostActivity::class.java.name }
    }
}
