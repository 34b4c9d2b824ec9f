package com.drarotia.launcher.service.info

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.endProcess
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.utils.LocationUtils
import com.drarotia.launcher.signApp
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The weather and news cards' view models, against the local server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherNewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            LocalServer.startShared()
        }
    }

    // The cards share their activity's view models; the activity's end clears them.
    private val store = ViewModelStore()

    @Before
    fun signedApp() = signApp()

    @After
    fun processEnds() {
        store.clear()
        LocationUtils.stopUpdates()
        endProcess()
    }

    private fun <T> waitFor(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return value()
    }

    @Test
    fun theWeatherOfTheCurrentPlaceReachesTheCards() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The car stands in Shanghai.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            time = System.currentTimeMillis()
        })

        val weather = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[WeatherViewModel::class.java]
        weather.startLocation()

        val info = waitFor { weather.weather.value }
        assertNotNull(info)
        assertEquals("Shanghai", info!!.city)
        assertTrue(info.temperature.isNotEmpty())
    }

    @Test
    fun theChosenSourcesNewsReachTheCards() {
        val news = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[NewsViewModel::class.java]
        news.saveSource(NewsSource.Baidu)
        assertEquals(NewsSource.Baidu, news.getSelectedSource())
        news.requestNews()

        val list = waitFor { news.newsList.value }
        assertNotNull(list)
        // The catalogue's Baidu stories (stubs/server/data/catalog.json), not the default source's.
        assertTrue(list!!.isNotEmpty())
        assertTrue(list.all { it.title.startsWith("Car story") })
    }
}
