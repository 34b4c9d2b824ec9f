/*
 * Tests of the CarPlay home in a landscape 1280x720 mdpi configuration. The first applies the
 * theme through SkinService, waits for HomeThemeService to report it and opens the home through
 * the HOME helpers. It then checks the four cells and their element classes in order, the day word
 * text, and the weekday the time card shows once the time service's liveTime is set. The other
 * three tests put one card into a CarPlayComponent in a bare activity and feed it shared state
 * directly. They restore the locale or the music state in finally, so later tests see the
 * defaults.
 */
package com.drarotia.launcher.main.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.homePage
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.carplay.HomeThemeCarPlayFragment
import com.drarotia.launcher.main.home.carplay.app.TimeFakePluginElement
import com.drarotia.launcher.main.home.carplay.dayword.DayWordPluginElement
import com.drarotia.launcher.main.home.carplay.music.MusicStyle1PluginElement
import com.drarotia.launcher.main.home.carplay.music.MusicStyle2PluginElement
import com.drarotia.launcher.main.home.carplay.news.NewsPluginElement
import com.drarotia.launcher.main.home.carplay.weather.WeatherPluginElementStyle2
import com.drarotia.launcher.main.home.carplay.widget.CarPlayComponent
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Locale

/** The CarPlay home once the store's CarPlay theme is applied: the theme's cards, each in its cell with its content. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CarPlayHomeTest : AppTestBase() {

    @Test
    fun theAppliedCarPlayThemeShowsItsCardsInTheirCells() {
        // The store's free CarPlay theme (catalogue theme 17), applied as its detail page's dialog does.
        SkinService.getInstance().requestHomeThemeGoodsApply(17)
        // The home is opened only after the theme switch is reported, so it is built with the
        // CarPlay theme.
        assertTrue(waitFor { HomeThemeService.getInstance().getCurTheme() == "theme_carplay" })

        val page = home().requireView()
        val cells = page.findViewById<ViewGroup>(R.id.widget_components)!!
        // A lambda, so each call reads the cells as they are now; a cell with an empty container
        // yields null, which is why the check below maps with it?.javaClass.
        val elements = { (0 until cells.childCount).map { (cells.getChildAt(it) as CarPlayComponent).binding.contentContainer.getChildAt(0) } }
        assertTrue(waitFor { cells.childCount == 4 })
        assertEquals(
            listOf(DayWordPluginElement::class.java, NewsPluginElement::class.java, WeatherPluginElementStyle2::class.java, MusicStyle2PluginElement::class.java),
            elements().map { it?.javaClass })
        // The day word card shows the server's sentence of the day.
        assertTrue(waitFor { elements()[0].findViewById<TextView>(R.id.word)!!.text.isNotEmpty() })
        // The time card at the head of the app column names the weekday of the time shown: Friday, 2 January 2026.
        val time = page.allViews.filterIsInstance<TimeFakePluginElement>().first()
        // Calendar.getInstance() keeps the current seconds and milliseconds; only the date, hour
        // and minute are set, with months counted from 0 through Calendar.JANUARY.
        SystemService.getInstance().timeService.liveTime.value = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 2, 12, 0) }.timeInMillis
        assertEquals("Friday", time.binding.week.text.toString())
    }

    @Test
    fun theTimeCardNamesTheWeekdayWhereTheWeekStartsOnMonday() {
        val locale = Locale.getDefault()
        // Under Locale.GERMANY a Calendar's week starts on Monday, yet the card must still name
        // Friday.
        Locale.setDefault(Locale.GERMANY)
        try {
            val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
            val time = TimeFakePluginElement(home)
            // The component holding the card is the activity's whole content view.
            home.setContentView(CarPlayComponent.create(home, 1).apply { addPluginElement(time) })
            SystemService.getInstance().timeService.liveTime.value = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 2, 12, 0) }.timeInMillis
            assertEquals("Friday", time.binding.week.text.toString())
        } finally {
            // The default locale is JVM-wide; without restoring it, later tests would run under
            // German settings.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theMusicCardShowsTheSongThatIsPlayingWhenItIsShown() {
        // The shared state is set before the card exists, so the test checks that the card reads a
        // song that is already playing when it is built.
        val state = QQMusicCarController.getInstance().mutableState
        state.value = QQMusicUpdateState(title = "Song")
        try {
            val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
            val music = MusicStyle2PluginElement(home)
            home.setContentView(CarPlayComponent.create(home, 1).apply { addPluginElement(music) })
            assertEquals("Song", music.binding.title.text.toString())
        } finally {
            // Puts back a default QQMusicUpdateState, so the shared controller carries no song
            // into later tests.
            state.value = QQMusicUpdateState()
        }
    }

    @Test
    fun theStyle1MusicCardShowsTheSongThatIsPlaying() {
        val state = QQMusicCarController.getInstance().mutableState
        state.value = QQMusicUpdateState(title = "Song")
        try {
            val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
            val music = MusicStyle1PluginElement(home)
            home.setContentView(CarPlayComponent.create(home, 1).apply { addPluginElement(music) })
            // The style-1 card is read through findViewById rather than a binding.
            assertEquals("Song", music.findViewById<TextView>(R.id.title)!!.text.toString())
        } finally {
            state.value = QQMusicUpdateState()
        }
    }

    /** HOME opens the interceptor, which hands the built-in CarPlay theme to MainActivity's home container. */
    private fun home(): HomeThemeCarPlayFragment = homePage(openHome(MainActivity::class.java, started))
}
