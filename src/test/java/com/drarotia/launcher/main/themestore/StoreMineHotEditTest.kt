/*
 * Exercises the v2 store's Mine tab, its Hot feed and the local wallpaper editor against the local
 * server. The Mine tests first make an item the user's through the server, then open the store at
 * tab-index 5, choose a list with mineTab, delete the row with longTapAndConfirm, and check both
 * the adapter and the server's own list. Many waits pass waitForValue a lambda that returns null
 * through takeIf until its condition holds. layOut and letTapWindowPass advance the main looper,
 * so views get measured and the tap checks reset before the next press.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.logIn
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.FeedItemViewHolderBinding
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentTabHotBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperApplyBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperEditBinding
import com.drarotia.launcher.main.themestore.v2.hot.TabHotFragment
import com.drarotia.launcher.main.themestore.v2.hot.WallpaperFeedAdapter
import com.drarotia.launcher.main.themestore.v2.mine.TabMineFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.edit.WallpaperEditFragment
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.sf.base.wallpaperStoreImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The v2 store's Mine tab (the user's themes and wallpapers, deleting them), its Hot feed, and a local wallpaper's crop. */
class StoreMineHotEditTest : AppTestBase() {

    @Test
    fun aThemeTheUserUsedIsListedInMineUntilDeleted() {
        logIn()
        // The free theme 16 was applied once, which makes it the user's (the server's own record).
        runBlocking { ApiClient.createService(ApiThemeService::class.java).useThemeGoods(16).invoke()!! }
        val mine = mineTab(R.string.theme)
        // goods is a lambda, so every call reads the adapter's current items instead of a copy
        // taken once.
        val goods = { mine.adapterMineTheme.items.map { it.goodsId } }
        waitForValue { goods().takeIf { 16 in it } }
        // The two built-in themes lead the list.
        assertEquals(listOf(-1, -2), mine.adapterMineTheme.items.take(2).map { it.id })
        // The index is looked up only after theme 16 has appeared, so it points at that theme's
        // row.
        longTapAndConfirm(mine, goods().indexOf(16))
        waitForValue { goods().takeIf { 16 !in it } }
        // The deletion is checked on the server as well, on the first page of 50 of the user's
        // themes.
        assertFalse(16 in runBlocking {
            ApiClient.createService(ApiThemeService::class.java).getMineThemeList(1, 50).invoke()!!.listList.map { it.goodsId }
        })
    }

    @Test
    fun aWallpaperTheUserAppliedIsListedInMineUntilDeleted() {
        logIn()
        // The free wallpaper 22 applied from the store's apply page: the server records its use, which makes it the user's.
        val wallpaper = runBlocking {
            ApiClient.createService(WallpaperServiceV2::class.java).getWallpapers(page = 1, pageSize = 60, dynamic = 0).invoke()!!.listList.first { it.id == "22" }
        }
        val apply = fragment<WallpaperApplyFragment>(openRoute("drarotia://launcher/wallpaper/apply", started, WallpaperApplyFragment.createArguments(wallpaper)))
        tap(LayoutFragmentWallpaperApplyBinding.bind(apply.requireView()).applyButton)
        // Mine is opened only once the apply has made wallpaper 22 the current wallpaper.
        waitForValue { WallpaperService.getInstance().currentWallpaper.value?.item?.id?.takeIf { it == "22" } }
        val mine = mineTab(R.string.wallpaper)
        val ids = { mine.adapterMineWallpaper.wallpapers.map { it.id } }
        waitForValue { ids().takeIf { "22" in it } }
        longTapAndConfirm(mine, ids().indexOf("22"))
        waitForValue { ids().takeIf { "22" !in it } }
        // The server's list of the user's wallpapers (page 1) must no longer hold 22.
        assertFalse("22" in runBlocking {
            ApiClient.createService(WallpaperApiService::class.java).getMyWallpaperStoreList(1).invoke()!!.listList.map { it.id }
        })
    }

    @Test
    fun theHotFeedShowsTheMostUsedWallpapersAndAppliesTheOneShown() {
        logIn()
        val store = openRoute("drarotia://launcher/theme/store?tab-index=0", started) as FragmentActivity
        // The Hot fragment sits in a child fragment manager of the store's fragments, so the
        // search goes one level down.
        val hot = waitForValue { store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TabHotFragment } }
        val binding = LayoutFragmentTabHotBinding.bind(hot.requireView())
        val adapter = binding.viewPager.adapter as WallpaperFeedAdapter
        // The list compare needs the same ten ids in the same order, so any change in ranking or
        // page size fails it.
        val top = listOf("15", "30", "7", "22", "37", "14", "29", "6", "21", "36")
        waitForValue { adapter.snapshot().items.map { it.id }.takeIf { it == top } }
        // On the first page the prev button is hidden; after next moves the pager to page 1 it
        // shows.
        assertEquals(View.GONE, binding.prev.visibility)
        tap(binding.next)
        waitForValue { binding.viewPager.currentItem.takeIf { it == 1 } }
        assertEquals(View.VISIBLE, binding.prev.visibility)
        layOut()
        // layOut lets the pager bind its pages first; its first child is cast to the RecyclerView
        // that holds them, and position 1 is the page now shown.
        val page = (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        val feed = FeedItemViewHolderBinding.bind(page)
        tap(page.findViewById<View>(feed.applyBlock.referencedIds.first())!!)
        val apply = fragment<WallpaperApplyFragment>(openNext(started))
        // Page 1 holds the second id of top, "30", so the apply page must receive that wallpaper.
        assertEquals("30", apply.wallpaper?.id)
    }

    @Test
    fun theHotFeedKeepsItsLoadedListWhenTheDeviceIsRotated() {
        logIn()
        val store = openRoute("drarotia://launcher/theme/store?tab-index=0", started) as FragmentActivity
        // A lambda that reads started.last() each time, so after recreate it finds the new
        // activity's Hot fragment; it gives null until that fragment has a view.
        val feed = { (started.last().get() as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is TabHotFragment }?.view?.let { LayoutFragmentTabHotBinding.bind(it).viewPager.adapter as WallpaperFeedAdapter? } }
        val before = waitForValue { feed()?.snapshot()?.items?.takeIf { it.isNotEmpty() } }
        // Landscape qualifiers followed by recreate act as a device rotation.
        RuntimeEnvironment.setQualifiers("+land")
        started.last().recreate()
        assertTrue(started.last().get() !== store)
        // A reload, were one made, has time to arrive.
        settled(2) { false }
        // The pages already loaded come back as they were, not fetched again from the first one.
        val after = waitForValue { feed()?.snapshot()?.items?.takeIf { it.isNotEmpty() } }
        // The items are compared by identity (===), so pages fetched again as equal copies would
        // fail; zip compares only the pairs the shorter list covers.
        assertTrue(before.zip(after).all { (a, b) -> a === b })
    }

    @Test
    fun aLocalWallpaperIsCroppedToTheScreensRatioAndTheApplyPageStretchesIt() {
        logIn()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "local-wallpaper.png")
        // A 900 by 900 red PNG is written to the app's files directory; being square, it has to
        // change shape to match a screen ratio.
        file.outputStream().use { Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val local = WallpaperV3.newBuilder().setId("local-1").setImage(wallpaperStoreImage { url = "file://${file.path}" }).build()
        val applyHost = openRoute("drarotia://launcher/wallpaper/apply", started, WallpaperApplyFragment.createArguments(local))
        val apply = fragment<WallpaperApplyFragment>(applyHost)
        tap(LayoutFragmentWallpaperApplyBinding.bind(apply.requireView()).editButton)
        // The editor's intent is taken from the application's started-activity queue and built by
        // hand below, then added to started.
        val editIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val edit = Robolectric.buildActivity(FragmentHostActivity::class.java, editIntent).setup().visible().also { started += it }.get()
        val page = fragment<WallpaperEditFragment>(edit)
        // layOut gives the edit page a width and height, which the crop and the ratio check below
        // both use.
        layOut()
        val root = page.requireView()
        tap(LayoutFragmentWallpaperEditBinding.bind(root).applyButton)
        waitForValue { edit.isFinishing.takeIf { it } }
        // The crop is read back from the same file the test wrote.
        val cropped = BitmapFactory.decodeByteArray(file.readBytes(), 0, file.length().toInt())
        // Ratios must agree within 0.01: a 480 by 800 root gives 0.6, so the cropped width over
        // height must lie between 0.59 and 0.61.
        assertEquals(root.width.toFloat() / root.height, cropped.width.toFloat() / cropped.height, 0.01f)
        // The editor's result goes back to the apply page, which then stretches the cropped image.
        val result = shadowOf(edit)
        // Hands the editor's result code and intent back to the apply host as the answer to
        // editIntent.
        shadowOf(applyHost).receiveResult(editIntent, result.resultCode, result.resultIntent)
        // Idling the main looper lets the apply page handle the result before its radio group is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val applyBinding = LayoutFragmentWallpaperApplyBinding.bind(apply.requireView())
        assertEquals(applyBinding.stretch.id, applyBinding.expandMethodRadioGroup.checkedRadioButtonId)
    }

    /** Opens the store at its Mine tab and picks one of its lists. */
    private fun mineTab(list: Int): TabMineFragment {
        // tab-index=5 opens the store at its Mine tab.
        val store = openRoute("drarotia://launcher/theme/store?tab-index=5", started) as FragmentActivity
        val mine = waitForValue {
            store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TabMineFragment } as TabMineFragment?
        }
        val tabs = mine.binding.tabContainer
        val title = mine.getString(list)
        // The list tabs are TextViews matched by the title string; the wait lasts until a tab with
        // that title exists.
        val tab = waitForValue { (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.firstOrNull { it.text == title } }
        tap(tab)
        return mine
    }

    /** Long-presses a row of the Mine list and confirms the delete dialog. */
    private fun longTapAndConfirm(mine: TabMineFragment, index: Int) {
        val list = mine.binding.refreshRecyclerView.recyclerView
        // In a full run the user owns more, so the row may come with a later page's load.
        val row = waitForValue { list.scrollToPosition(index); layOut(); list.findViewHolderForAdapterPosition(index) }.itemView
        // Wallpaper rows take the long press on their image; the other lists take it on the whole
        // row.
        val target = if (list.adapter === mine.adapterMineWallpaper) LayoutFragmentMineLocalItemBinding.bind(row).image else row
        letTapWindowPass()
        // performLongClick returns true only when a listener handled the press.
        assertTrue(target.performLongClick())
        // The delete dialog is expected as the latest dialog shown; the cast fails if another kind
        // of dialog came last.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        tap(dialog.binding.tvConfirm)
    }

    private fun letTapWindowPass() {
        // Both checks are called with 0, and then the main looper advances two seconds before the
        // press that follows.
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Runs main-looper tasks due within the next 500 ms.
     */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Returns the first fragment of type T in the activity's top-level fragment manager and waits
     * until one exists.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        waitForValue { (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T? }
}
