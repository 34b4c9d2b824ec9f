/*
 * Checks that the weather and news view models fill their LiveData from the local server. Each
 * test gets its model from a ViewModelProvider over one store, as the cards' activity would,
 * starts the request and waits for a value. Teardown clears the store and stops location updates,
 * so neither outlives the test.
 */
package com.drarotia.launcher.service.info

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.carInShanghai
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

/** The weather and news cards' view models, against the local server. */
class WeatherNewsTest : AppTestBase() {

    // The cards share their activity's view models; the activity's end clears them.
    private val store = ViewModelStore()

    @After
    fun processEnds() {
        // Clearing the store calls onCleared on every model it holds.
        store.clear()
        LocationUtils.stopUpdates()
    }

    @Test
    fun theWeatherOfTheCurrentPlaceReachesTheCards() {
        carInShanghai()

        // NewInstanceFactory builds the model through its no-argument constructor.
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
        // The source is saved before it is read back and requested, so the request uses it.
        news.saveSource(NewsSource.Baidu)
        assertEquals(NewsSource.Baidu, news.getSelectedSource())
        news.requestNews()

        val list = waitForOrNull { news.newsList.value }
        assertNotNull(list)
        // The catalogue's Baidu stories (stubs/server/data/catalog.json), not the default source's.
        assertTrue(list!!.isNotEmpty())
        // Every title must match, so a single story from another source fails the test.
        assertTrue(list.all { it.title.startsWith("Car story") })
    }
}
