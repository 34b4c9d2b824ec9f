/*
 * Two Robolectric tests that place the car in Shanghai, bring up a weather card and then signal
 * that the network is available. They wait through settled(15) until the card's position reads
 * "Shanghai" and its temperature ends in a degree sign. The first goes through the whole CarPlay
 * home and sends a connectivity broadcast. The second builds a Style1 card alone and posts the
 * sticky EventNetStateEnable directly. After the activities end, location updates are stopped and
 * the sticky event is removed, so neither outlasts a test.
 */
package com.drarotia.launcher.main.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.carInShanghai
import com.drarotia.launcher.homePage
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.carplay.HomeThemeCarPlayFragment
import com.drarotia.launcher.main.home.carplay.model.ThemePluginListSerializer
import com.drarotia.launcher.main.home.carplay.weather.WeatherPluginElementStyle1
import com.drarotia.launcher.main.home.carplay.weather.WeatherPluginElementStyle2
import com.drarotia.launcher.main.home.carplay.widget.CarPlayComponent
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.utils.LocationUtils
import com.drarotia.launcher.settled
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.sf.base.Theme
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** The home's weather card (the CarPlay theme's): the network coming up gets it the server's weather for the place the car stands. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CarPlayWeatherCardTest : AppTestBase() {

    /**
     * Stops LocationUtils' updates once the test's activities have ended.
     */
    override fun activitiesEnded() {
        LocationUtils.stopUpdates()
        // The network event is sticky: it ends with the process.
        EventBus.getDefault().removeStickyEvent(EventNetStateEnable::class.java)
    }

    @Test
    fun theNetworkComingUpFillsTheWeatherCardWithTheWeatherOfTheCarsPlace() {
        val app = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().put("key_privacy_show", true)
        carInShanghai()
        // A new install has no cached layout (the cache's store, one per process, outlives the test's files).
        runBlocking { ThemePluginListSerializer.getDataStore(app as App).updateData { Theme.ThemePluginList.getDefaultInstance() } }
        // The store's free CarPlay theme (catalogue theme 17), whose cards include the weather.
        SkinService.getInstance().requestHomeThemeGoodsApply(17)
        // The home is opened only after the theme switch is reported, so its cells come from the
        // CarPlay layout.
        assertTrue(waitFor { HomeThemeService.getInstance().getCurTheme() == "theme_carplay" })
        val page: HomeThemeCarPlayFragment = homePage(openHome(MainActivity::class.java, started))
        val cells = page.requireView().findViewById<ViewGroup>(R.id.widget_components)!!
        // singleOrNull gives null while there is no Style2 card or more than one, so the wait goes
        // on until exactly one is shown.
        val card = waitForValue {
            (0 until cells.childCount).map { (cells.getChildAt(it) as CarPlayComponent).binding.contentContainer.getChildAt(0) }
                .filterIsInstance<WeatherPluginElementStyle2>().singleOrNull()
        }

        // A connected Wi-Fi network, handed to the broadcast as its network-info extra.
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // EXTRA_NETWORK_INFO is deprecated; the warning is suppressed for this one call.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected))
        val city = card.findViewById<TextView>(R.id.position)!!
        assertTrue(settled(15) { city.text.toString() == "Shanghai" })
        // Only the unit suffix is checked, since the value comes from the server.
        assertTrue(card.findViewById<TextView>(R.id.temperature)!!.text.endsWith("°"))
    }

    @Test
    fun theOtherWeatherStyleShowsTheWeatherOfTheCarsPlaceOnceTheNetworkIsUp() {
        SPUtils.getInstance().put("key_privacy_show", true)
        carInShanghai()
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
        // The card of style_weather_2 and _3, in its slot as the CarPlay home builds it.
        val card = WeatherPluginElementStyle1(home)
        home.setContentView(CarPlayComponent.create(home, 1).apply { addPluginElement(card) })
        // Sticky, so a subscriber registered after the post still receives it; activitiesEnded
        // removes it again.
        EventBus.getDefault().postSticky(EventNetStateEnable())
        val city = card.findViewById<TextView>(R.id.position)!!
        assertTrue(settled(15) { city.text.toString() == "Shanghai" })
        assertTrue(card.findViewById<TextView>(R.id.temperature)!!.text.endsWith("°"))
    }
}
