package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.idle
import com.drarotia.launcher.logIn
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.main.themestore.v2.mine.MiniProgramWallpaperViewHolder
import com.drarotia.launcher.main.themestore.v2.mine.TabMineFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService
import android.view.View
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.sf.base.User
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The v2 store's Mine tab: the user's header, mini-program uploads, dynamic wallpapers and lock screens. */
class StoreMineListsTest : AppTestBase() {

    private var mine: TabMineFragment? = null

    /**
     * The wallpaper rows watch the current wallpaper (observeForever) until they leave the list, which
     * the page's end doesn't make them do: the service's watchers go with the process, so they go here.
     */
    override fun activitiesEnded() {
        mine?.binding?.refreshRecyclerView?.recyclerView?.adapter = null
    }

    @Test
    fun mineShowsTheUserAndTheirMiniProgramUploadsWhichOpenTheApplyPage() {
        logIn()
        val mine = mineTab(R.string.mine_mini_program_wallpaper)
        val name = (AccountService.getInstance().userInfoData.value as User.UserInfo).username
        waitForValue { mine.binding.tvName.text.toString().takeIf { it == name } }
        val uploads = mine.adapterMineMiniProgramWallpaper
        waitForValue { uploads.currentList.map { it.id }.takeIf { it == listOf("7", "14", "21", "28", "35") } }
        val list = mine.binding.refreshRecyclerView.recyclerView
        idle(500)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("14", fragment<WallpaperApplyFragment>(openNext()).wallpaper?.id)
    }

    @Test
    fun theAppliedUploadIsMarkedInTheMiniProgramList() {
        logIn()
        val mine = mineTab(R.string.mine_mini_program_wallpaper)
        waitForValue { mine.adapterMineMiniProgramWallpaper.currentList.takeIf { it.size == 5 } }
        var applied: Boolean? = null
        val upload = runBlocking { ApiClient.createService(WallpaperApiService::class.java).getWallpaperStoreDetail("14", 1014).invoke()!! }
        // As the apply page applies an upload of the mini-program list.
        WallpaperService.getInstance().select(RuntimeEnvironment.getApplication(), upload, true, { applied = it }, miniProgram = true)
        waitForValue { applied }
        idle(500)
        val row = mine.binding.refreshRecyclerView.recyclerView.findViewHolderForAdapterPosition(1) as MiniProgramWallpaperViewHolder
        assertEquals(View.VISIBLE, row.binding.label.visibility)
    }

    @Test
    fun theDynamicListHoldsTheUsersDynamicWallpapersOnly() {
        logIn()
        // The free dynamic wallpaper 4 and the free static 2 were used once: both are the user's.
        runBlocking {
            listOf("4" to 1004, "2" to 1002).forEach { (id, goods) ->
                val body = """{"id":"$id","goods_id":$goods}""".toRequestBody("application/json;charset=UTF-8".toMediaType())
                ApiClient.createService(WallpaperApiService::class.java).useWallpaperGoods(body).invoke()!!
            }
        }
        val mine = mineTab(R.string.dynamic)
        val ids = waitForValue { mine.adapterMineWallpaper.wallpapers.map { it.id }.takeIf { "4" in it } }
        assertFalse("2" in ids)
        // The static one leaves the user's list again: later classes list the user's static wallpapers.
        runBlocking { ApiClient.createService(WallpaperApiService::class.java).deleteMyWallpaper("2").invoke()!! }
    }

    @Test
    fun theLockListShowsTheLockScreensTheServerCounts() {
        logIn()
        val mine = mineTab(R.string.lock)
        val locks = mine.adapterMineLockScreen
        // The server counts 5 lock screens; the app knows the first 3.
        waitForValue { locks.items.map { it.type }.takeIf { it.size == 3 } }
        assertEquals(listOf("themeLockScreen1", "themeLockScreen2", "themeLockScreen3"), locks.items.map { it.type })
        idle(500)
        assertEquals(3, mine.binding.refreshRecyclerView.recyclerView.childCount)
    }

    /** Opens the store at its Mine tab and picks one of its lists. */
    private fun mineTab(list: Int): TabMineFragment {
        navigationV2(RuntimeEnvironment.getApplication(), "drarotia://launcher/theme/store?tab-index=5", null)
        val store = openNext() as FragmentActivity
        val mine = waitForValue {
            store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TabMineFragment } as TabMineFragment?
        }
        val tabs = mine.binding.tabContainer
        val title = mine.getString(list)
        // The wallpaper list loads first, 500 ms after the tab opens.
        idle(600)
        tap(waitForValue { (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.firstOrNull { it.text == title } })
        this.mine = mine
        return mine
    }

    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        waitForValue { (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T? }

    /** Starts the host activity that the last route asked for. */
    private fun openNext(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
    }
}
