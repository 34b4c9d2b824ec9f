package com.drarotia.launcher.service.info

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.utils.LocationUtils
import com.drarotia.launcher.waitForOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weather and news cards' view models, against the local server. */
class WeatherNewsTest : AppTestBase() {

    // The cards share their activity's view models; the activity's end clears them.
    private val store = ViewModelStore()

    @After
    fun processEnds() {
        store.clear()
        LocationUtils.stopUpdates()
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

        val info = waitForOrNull { weather.weather.value }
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

        val list = waitForOrNull { news.newsList.value }
        assertNotNull(list)
        // The catalogue's Baidu stories (stubs/server/data/catalog.json), not the default source's.
        assertTrue(list!!.isNotEmpty())
        assertTrue(list.all { it.title.startsWith("Car story") })
    }
}
