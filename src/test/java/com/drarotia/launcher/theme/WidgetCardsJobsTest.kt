/*
 * Tests theme cards one at a time, outside any full home. Each card is built from a widget record
 * made by plugin(), either with WorkspaceWidgetViewManager.createCardView or with
 * createWidgetContainer, and placed on a bare activity. The tests then drive it by taps, touches
 * or writes to shared state holders such as RadioModelManager and VehicleInformTool, and check its
 * views or the next intent started. activitiesEnded clears the radio state and the file manager's
 * download at the end of each test's process, so later tests start from scratch.
 */
package com.drarotia.launcher.theme

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.fragment.annotation.RouterConfig
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.carInShanghai
import com.drarotia.launcher.endProcess
import com.drarotia.launcher.fragment
import com.drarotia.launcher.install
import com.drarotia.launcher.launch
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openNext
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import com.drarotia.launcher.theme.component.widget.control.Brightness1x2x01Element
import com.drarotia.launcher.theme.component.widget.control.VerticalSeekBarView
import com.drarotia.launcher.theme.component.widget.radio.Radio3x3x01Element
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformTool
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformation4x5x01Element
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.widget.disk.DownloadNetworkDiskFileFragment
import com.drarotia.launcher.u_tab_pro.widget.disk.HotMusicCollectionFragment
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x02Element
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * The draggable launcher's theme cards: the brightness slider, the network disk's folder, the
 * weather of the car's place, the radio card's buttons, and the audiobook and installation cards' taps.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WidgetCardsJobsTest : AppTestBase() {

    /**
     * Read again on each use rather than stored, so every test gets the application of its own
     * run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the style and the jump address vary between tests; the id stays 1 and the size stays
     * 3x4 whatever the style names. The size matters only where a factory reads it.
     */
    private fun plugin(style: String, jumpUrl: String = "") =
        Theme.UserThemePlugin.newBuilder().setId(1).setStyle(style).setSizeW(3).setSizeH(4).setJumpUrl(jumpUrl).build()

    /** The card of [style] shown on a home screen. */
    private fun card(style: String, jumpUrl: String = ""): View {
        // A plain FragmentActivity is enough for cards that need no launcher. Cards that do, like
        // the brightness card, are built on a DraggableLauncher instead.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        // The !! fails the test when the style has no card. The fixed 300x400 frame gives the card
        // a real size, so its layout and tap targets get measured.
        return WorkspaceWidgetViewManager.createCardView(home, plugin(style, jumpUrl), null)!!
            .also { home.setContentView(FrameLayout(home).apply { addView(it, FrameLayout.LayoutParams(300, 400)) }) }
    }

    /**
     * Fails at once with a null error when the id is missing, rather than handing a null view to
     * the assertion that follows.
     */
    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /** A card's own layout, which takes its taps. */
    private fun View.root() = (this as ViewGroup).getChildAt(0)

    /**
     * Pages opened through FragmentHostActivity carry their destination as a RouterConfig extra.
     * Comparing its name checks which page was asked for without starting it. An intent without
     * that extra fails the cast.
     */
    private fun Intent.route() = (getSerializableExtra("routerConfig") as RouterConfig).name

    /**
     * Serves both as the download task's key in DownloadManager and as the package installed once
     * that download succeeds.
     */
    private val fileManager = "com.example.tools.filemanager"

    /** The radio's state and the drive app's download end with the process. */
    override fun activitiesEnded() {
        // Writes made by the radio tests to the shared radio state would otherwise still be seen
        // by later tests.
        RadioModelManager.reset()
        // Deleted so the next test's tap starts a fresh download and does not find this one
        // already succeeded. The call suspends, hence runBlocking.
        DownloadManager.getTask(fileManager)?.let { runBlocking { it.delete(true) } }
    }

    /**
     * The card is built on a real DraggableLauncher here, because moving the slider changes that
     * launcher's background image.
     */
    @Test
    fun theBrightnessCardsSliderDimsTheLauncherAndIsKeptForTheNextStart() {
        val launcher = Robolectric.buildActivity(DraggableLauncher::class.java).also { started += it }.setup().visible().get()
        val card = WorkspaceWidgetViewManager.createCardView(launcher, plugin("Component_1x2_brightness_01"), null)!!
        launcher.addContentView(card, FrameLayout.LayoutParams(200, 400))
        val seekbar = card.find<VerticalSeekBarView>(R.id.seekbar)
        val percent = card.find<TextView>(R.id.tv_percent)
        // Until layout the height is 0, and the touch at height / 2 would land on the track's end
        // instead of its middle.
        assertTrue(settled { seekbar.height > 0 })
        assertEquals("100%", percent.text.toString())

        // A finger at the middle of the track sets half the brightness: the launcher's dimming
        // layer takes half of its 60 % of full black.
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, with no moves between, are enough to set the level.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, seekbar.height / 2f, 0))
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, seekbar.height / 2f, 0))
        assertEquals("50%", percent.text.toString())
        // With the slider at half: 0.5 × 255 × 0.6 = 76.5, and toInt gives an image alpha of 76.
        assertEquals((0.5 * 255 * 0.6).toInt(), launcher.getBackgroundImage().imageAlpha)

        // The next start's card shows the same level.
        endProcess()
        // Built on a fresh activity after endProcess, so the 50 % can only come from the saved
        // level. The cast also checks that the style still picks the brightness card.
        val next = card("Component_1x2_brightness_01") as Brightness1x2x01Element
        assertEquals("50%", next.find<TextView>(R.id.tv_percent).text.toString())
    }

    @Test
    fun theNetworkDiskCardShowsTheServersFolderAndOpensItsFiles() {
        val card = card("Component_2x2_networkDisk_02")
        val title = card.find<TextView>(R.id.tv_title)
        // The folder's name arrives from the server after the card shows, so the test waits
        // instead of reading the title at once.
        assertTrue(waitFor { title.text.toString() == "Cloud folder 1" })
        assertEquals("Shared files", card.find<TextView>(R.id.tv_desc).text.toString())

        // The folder holds files: the card opens its collection page, which lists them.
        tap(card.root())
        val page = fragment<HotMusicCollectionFragment>(openNext(started))
        val list = page.requireView().find<RecyclerView>(R.id.rv_list)
        // The row count alone could be reached before the rows are laid out. Waiting until both
        // counts are 3 makes getChildAt(0) safe.
        assertTrue(settled { list.adapter?.itemCount == 3 && list.childCount == 3 })
        val first = list.getChildAt(0)
        assertEquals("file-1.mp3", first.find<TextView>(R.id.tv_title).text.toString())

        // Without the drive's app a file's save opens the app's download page, whose icon downloads the app;
        // with it, the file's web page.
        tap(first.find<View>(R.id.tv_save))
        // The drive's app is not installed yet, so save leads to the download page rather than to
        // the file.
        val download = nextStarted(FragmentHostActivity::class.java.name)
        assertEquals("drarotia://launcher/download/network/disk/file", download.route())
        // Gives the download's save directory free space in Robolectric's file system stats, so
        // the download can start.
        ShadowStatFs.registerStats(DownloadManager.config.saveDir, 100_000, 100_000, 100_000)
        tap(fragment<DownloadNetworkDiskFileFragment>(launch(download, started)).requireView().find(R.id.iv_icon))
        // Finished only when the task reports Succeed. A task that is merely present, or still
        // running, keeps the wait going.
        waitForValue { DownloadManager.getTask(fileManager)?.takeIf { it.state.value is DownloadState.Succeed } }
        install(fileManager, "Files")
        // The same row's save button now leads to a different page, because the package is
        // installed.
        tap(first.find<View>(R.id.tv_save))
        val web = nextStarted(FragmentHostActivity::class.java.name)
        assertEquals("drarotia://launcher/url", web.route())
        // The web page decodes the address that the route carries.
        assertTrue(Uri.decode(web.getStringExtra("url")).endsWith("/files/drive/1-1.mp3"))
    }

    @Test
    fun theWeatherCardShowsTheServersWeatherOfTheCarsPlace() {
        carInShanghai()
        val card = card("Component_4x2_Weather_01")
        val location = card.find<TextView>(R.id.tv_location)
        waitForValue { location.text.toString().takeIf { it == "Shanghai" } }
        // The test fetches the weather itself with fixed arguments and compares the card with the
        // server's answer. The check therefore holds whatever weather the server reports.
        val weather = runBlocking { ApiClient.createService(ToolsService::class.java).getWeather("121.47", "31.23", "0").invoke() }!!
        assertEquals("${weather.temperature}℃", card.find<TextView>(R.id.tv_temperature).text.toString())
        assertEquals(weather.weatherName, card.find<TextView>(R.id.tv_weather).text.toString())
    }

    @Test
    fun theRadioCardsPlayButtonFollowsThePlayingStateAndItsStarTheFavorite() {
        val radio = card("Component_3x3_FM_01") as Radio3x3x01Element
        // The icons are plain shapes, each of its own colour.
        fun color(drawable: Drawable) = (drawable as GradientDrawable).color!!.defaultColor
        // Compares fill colours rather than drawable objects, since the view holds its own
        // instance of the resource.
        fun shows(id: Int, view: ImageView) = assertEquals(color(app.getDrawable(id)!!), color(view.drawable))
        RadioModelManager.isPlaying.value = true
        RadioModelManager.isCollected.value = false
        // The card sees the two values only after the main looper runs the work they post.
        shadowOf(Looper.getMainLooper()).idle()
        // Playing is true, so the button shows the pause icon. Not collected, so the star shows
        // the default icon.
        shows(R.drawable.svg_icon_music_pause, radio.binding.ivPlay)
        shows(R.drawable.svg_icon_radio_favorite_default, radio.binding.ivCollect)
    }

    @Test
    fun theUTabProRadioCardShowsThePlayingStationAgainWhenAddedBack() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val page = FrameLayout(home).also { home.setContentView(it) }
        val container = home.createWidgetContainer(plugin("Component_3x4_FM_01")).also { page.addView(it) }
        // The container wraps the card: the radio element is the first child of its
        // widget_component view.
        val radio = container.find<ViewGroup>(R.id.widget_component).getChildAt(0) as Radio3x4x01Element
        // Only the fourth argument, the station name, is checked on this card.
        RadioModelManager.radioInfo.value = RadioInfo(1, "", "", "Jazz FM", "", false, false, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jazz FM", radio.binding.mtTitle.text.toString())
        // The page is scrolled away and back: the card is taken off and added again.
        page.removeView(container)
        page.addView(container)
        // Lets the card handle being attached again before its title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jazz FM", radio.binding.mtTitle.text.toString())
    }

    @Test
    fun theSecondUTabProRadioCardTitlesThePlayingStation() {
        // The state is set before the card exists, so the card must read the current station when
        // it is created, not only on later changes.
        RadioModelManager.radioInfo.value = RadioInfo(1, "", "", "Jazz FM", "Night show", false, false, 0)
        val radio = card("Component_3x4_FM_02") as Radio3x4x02Element
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jazz FM", radio.binding.mtTitle.text.toString())
        // The fifth argument fills the second line.
        assertEquals("Night show", radio.binding.mtDesc.text.toString())
    }

    @Test
    fun theUTabProAppStoreCardListsTheWeeksFirstFourPicksWithoutItsEmptyImage() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val card = home.createWidgetContainer(plugin("Component_3x4_appShop_02")).also { home.setContentView(it) }
        val list = card.find<RecyclerView>(R.id.app_store_recycler)
        // The picks come from the server; the count of 4 is what the test name calls the week's
        // first four.
        assertTrue(waitFor { list.adapter?.itemCount == 4 })
        // Both views stay hidden once the list has items. Had the list failed to load, they would
        // be expected to show.
        assertEquals(View.GONE, card.find<View>(R.id.iv_empty).visibility)
        assertEquals(View.GONE, card.find<View>(R.id.tv_reload).visibility)
    }

    @Test
    fun theVehicleCardShowsTheCarsRangeInTheThemesColour() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        // The theme's style content, given as JSON, sets fontColor01, which the card uses for its
        // text.
        val themed = plugin("Component_4x5_VehicleInformation_01").toBuilder()
            .setResourceStyleContent("""{"fontColor01":"#FF00C853"}""").build()
        val card = WorkspaceWidgetViewManager.createCardView(home, themed, null) as VehicleInformation4x5x01Element
        home.setContentView(FrameLayout(home).apply { addView(card, FrameLayout.LayoutParams(400, 500)) })
        // Runs the card's attach work, so it is listening before the mileage is set.
        shadowOf(Looper.getMainLooper()).idle()
        // The car reports 352 km left: the card shows the number in the theme's text colour.
        VehicleInformTool.remainingMileage.value = "352"
        // Checked without idling the looper, so the card must write the text directly when the
        // value is set.
        assertEquals("352", card.binding.tvMileage.text.toString())
        // 0xFF00C853 is the opaque form of the theme's "#FF00C853".
        assertEquals(0xFF00C853.toInt(), card.binding.tvMileage.currentTextColor)
        // Put back to the placeholder because the value is shared, and otherwise later tests would
        // start showing 352.
        VehicleInformTool.remainingMileage.value = "--"
    }

    @Test
    fun theAudiobookCardOpensItsAppOrItsStorePageAndTheInstallationCardTheMustHaveApps() {
        val book = "com.example.audiobook"
        // The jump address names the app the card opens.
        val audiobook = card("Component_3x1_Audiobook_01", jumpUrl = book)
        // Not installed: the app store's page of the app.
        tap(audiobook.root())
        val store = nextStarted(FragmentHostActivity::class.java.name)
        assertEquals("drarotia://launcher/app", store.route())
        assertEquals(book, store.getStringExtra("package_name"))
        // Installed: the app itself.
        install(book, "Audiobook")
        tap(audiobook.root())
        // Once installed, the tap starts the app's own activity instead of the store page.
        assertEquals(book, nextStarted("$book.MainActivity").component?.packageName)

        // This card needs no jump address; its tap opens the must-have apps page.
        tap(card("Component_3x1_Installation_02").root())
        assertEquals("drarotia://launcher/install_essential", nextStarted(FragmentHostActivity::class.java.name).route())
    }
}
