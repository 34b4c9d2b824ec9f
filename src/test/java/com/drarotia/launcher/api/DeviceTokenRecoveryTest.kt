/*
 * Calls the app's ToolsService news endpoint through ApiClient against the shared local server,
 * with an expired device token stored in preferences. The first call fails with a server error,
 * and the token stored under the same key is expected to change in the background. A polling loop
 * waits for that change, and a second call must then succeed.
 */
package com.drarotia.launcher.api

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.signApp
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.endProcess
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The app's own Retrofit services against the local server: a 401 on an expired device token. */
@RunWith(RobolectricTestRunner::class)
// The same sandbox as StartTest's: the app's native library loads once per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceTokenRecoveryTest {

    /**
     * The server starts once for the whole class, before any test in it runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            LocalServer.startShared()
        }
    }

    /**
     * Each test ends the app's process state, so the next one starts afresh.
     */
    @After
    fun processEnds() = endProcess()

    @Before
    fun signedApp() = signApp()

    private fun news() = runBlocking {
        ApiClient.createService(ToolsService::class.java).getNews(NewsSource.Baidu.source)
    }

    @Test
    fun anExpiredDeviceTokenMakesTheAppRegisterAgain() {
        // The stored value is replaced before any request, so the first call is sent with this
        // token.
        SPUtils.getInstance().put("key_sf_car_device_token", "dt-expired")
        val first = news()
        assertTrue(first.toString(), first is NetworkResponse.ServerError)
        // The interceptor drops the token and registers the device again in the background.
        var token = "dt-expired"
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the stored token is neither the expired one nor empty, or after 10
        // seconds; idling the main looper on each pass lets posted work run.
        while ((token == "dt-expired" || token.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            token = SPUtils.getInstance().getString("key_sf_car_device_token")
        }
        assertNotEquals("dt-expired", token)
        assertTrue(token.isNotEmpty())
        // The same request now succeeds with the newly registered token.
        assertTrue(news() is NetworkResponse.Success)
    }
}
