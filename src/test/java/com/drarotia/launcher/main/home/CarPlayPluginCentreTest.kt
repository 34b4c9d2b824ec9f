package com.drarotia.launcher.main.home

import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.homePage
import com.drarotia.launcher.launch
import com.drarotia.launcher.longPress
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.carplay.CarPlayPluginCenterFragment
import com.drarotia.launcher.main.home.carplay.CarPlayPluginItemAdapter
import com.drarotia.launcher.main.home.carplay.HomeThemeCarPlayFragment
import com.drarotia.launcher.main.home.carplay.model.CarPlayPluginViewModel
import com.drarotia.launcher.main.home.carplay.music.MusicStyle2PluginElement
import com.drarotia.launcher.main.home.carplay.widget.CarPlayComponent
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The CarPlay plugin centre, opened from the "+" that a deleted card leaves on the CarPlay home. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CarPlayPluginCentreTest : AppTestBase() {

    @Test
    fun theCentreListsTheThemesCardsOfTheCellsSizeAndTheChosenOneFillsTheCell() {
        // The store's CarPlay theme (catalogue theme 17): its weather card is 3x3 at (4, 0).
        SkinService.getInstance().requestHomeThemeGoodsApply(17)
        assertTrue(waitFor { HomeThemeService.getInstance().getCurTheme() == "theme_carplay" })
        val (activity, home) = home()
        val cells = home.requireView().findViewById<ViewGroup>(R.id.widget_components)!!
        assertTrue(waitFor { cells.childCount == 4 })
        val service = ApiClient.createService(ApiThemeService::class.java)
        val themeId = CarPlayPluginViewModel.getCarPlayThemeId()
        fun cell() = { (0 until cells.childCount).map { cells.getChildAt(it) as CarPlayComponent }
            .single { (it.layoutParams as ViewGroup.MarginLayoutParams).let { p -> p.topMargin == 0 && p.marginStart > 0 } } }()
        try {
            // A long press puts the home in edit style; the weather card's delete dot leaves a "+" in its cell.
            longPress(home.requireView().findViewById(R.id.root_layout)!!)
            tap(cell().binding.delete)
            assertTrue(waitFor { cell().binding.add.isShown })
            tap(cell().binding.add)
            val opened = nextStarted(FragmentHostActivity::class.java.name)
            val host = launch(opened, started) as FragmentHostActivity
            val centre = host.supportFragmentManager.fragments.filterIsInstance<CarPlayPluginCenterFragment>().single()

            // The server's card types for a 3x3 cell are the tabs; the music tab lists the theme's 3x3 music card.
            val tabs = centre.binding.tabLayout
            assertTrue(settled { tabs.tabCount == 3 })
            assertEquals(listOf("Clock", "Weather", "Music"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            tabs.getTabAt(2)!!.select()
            val items = (centre.binding.recyclerview.adapter as CarPlayPluginItemAdapter).items
            assertTrue(settled { items.map { it.name } == listOf("Music 3x3") })

            // Choosing the music card saves it in the cell on the server and closes the centre with it as result.
            val list = centre.binding.recyclerview
            tap(waitForValue { list.getChildAt(0) }.findViewById<View>(R.id.add)!!)
            assertTrue(waitFor { host.isFinishing })
            val saved = runBlocking { service.getUserThemePlugins(themeId).invoke() }!!.listList
            assertEquals(519, saved.single { it.locationX == 4 && it.locationY == 0 }.id)
            shadowOf(activity).receiveResult(opened, shadowOf(host).resultCode, shadowOf(host).resultIntent)
            // The home shows it in the cell.
            assertTrue(waitFor { cell().binding.contentContainer.getChildAt(0) is MusicStyle2PluginElement })
        } finally {
            // The server keeps the layout for the rest of the run: the weather card goes back to its cell.
            runBlocking { service.addUserThemePlugin(4, 0, 518, themeId).invoke() }
        }
    }

    /** HOME opens the interceptor, which hands the CarPlay theme to MainActivity's home container. */
    private fun home(): Pair<MainActivity, HomeThemeCarPlayFragment> {
        val activity = openHome(MainActivity::class.java, started) as MainActivity
        return activity to homePage(activity)
    }
}
