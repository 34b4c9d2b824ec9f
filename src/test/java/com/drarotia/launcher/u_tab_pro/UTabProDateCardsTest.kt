package com.drarotia.launcher.u_tab_pro

import android.view.View
import android.view.ViewGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.carInShanghai
import com.drarotia.launcher.settled
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * U-tab-pro's date cards, each in its container on a home: the calendar cards' date, week day and
 * the server's lunar date, and the transparency strip's clock, date and the server's weather.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class UTabProDateCardsTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A user who has agreed: the App then keeps the time service ticking. */
    @Before
    fun agreed() {
        SPUtils.getInstance().put("key_privacy_show", true)
        (app as App).initAfterAgreement()
    }

    /** The cards of [styles] on one home, each the element in its container. */
    private fun cards(vararg styles: String): List<View> {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val box = android.widget.LinearLayout(home).also { home.setContentView(it) }
        return styles.map { style ->
            val plugin = Theme.UserThemePlugin.newBuilder().setId(1).setStyle(style).setSizeW(3).setSizeH(2).build()
            home.createWidgetContainer(plugin).also { box.addView(it) }.findViewById<ViewGroup>(R.id.widget_component)!!.getChildAt(0)
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun today(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Today's name in the cards' week list, which starts on Monday. */
    private fun weekDay() = app.resources.getStringArray(R.array.weeks)[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7]

    @Test
    fun theCalendarCardsShowTodaysDateAndWeekDayAndTheServersLunarDate() {
        val (small, large) = cards("Component_3x1_Date_01", "Component_3x2_Date_01")
        val huangLi = runBlocking { ApiClient.createService(ToolsService::class.java).getHuangLi().invoke() }!!
        assertTrue(waitFor { large.text(R.id.tv_huang_li) == huangLi.yinli })
        // The time service's tick gives the date and the week day.
        assertTrue(settled { listOf(small, large).all { it.text(R.id.tv_week) == weekDay() } })
        assertEquals(listOf(today("MM/dd"), today("MM/dd")), listOf(small.text(R.id.tv_date), large.text(R.id.tv_date)))
    }

    @Test
    fun theTransparencyStripShowsTheTimeTheDateAndTheServersWeatherOfTheCarsPlace() {
        carInShanghai()
        val strip = cards("Component_5x1_transparent_01").single()
        val weather = runBlocking { ApiClient.createService(ToolsService::class.java).getWeather("121.47", "31.23", "0").invoke() }!!
        assertTrue(waitFor { strip.text(R.id.tv_weather_temperature) == "${weather.temperature}℃" })
        assertEquals("${weather.weatherName} | ${weather.city}", strip.text(R.id.tv_weather_description))
        assertTrue(settled { strip.text(R.id.tv_week) == weekDay() })
        assertEquals(today("MM/dd"), strip.text(R.id.tv_date))
        // The clock keeps the time itself.
        val clock = strip.findViewById<TextView>(R.id.tc_time)
        assertTrue(clock is TextClock && clock.text.matches(Regex("\\d{1,2}:\\d{2}.*")))
    }
}
