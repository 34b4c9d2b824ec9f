package com.drarotia.launcher.service.wallpaper

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.waitFor
import com.sf.base.CommandCtrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The voice commands' wallpaper rotation (WallpaperCommand): set up on the home at login, stepped by the command. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WallpaperRotationTest : AppTestBase() {

    private val service get() = WallpaperService.getInstance()

    @Test
    fun aLoggedInUsersStaticWallpapersAreStoredOnTheHomeAndTheCommandSwitchesToOne() {
        // The AI command list, as the app's start fetches it.
        val ai = AiService.getInstance()
        ai.init()
        assertTrue(waitFor { runBlocking { ai.getCommandList() }.isNotEmpty() })
        // A user who has used a free store wallpaper, on a device that stores none yet.
        logIn()
        val api = ApiClient.createService(WallpaperApiService::class.java)
        val mine = runBlocking(Dispatchers.IO) {
            api.useWallpaperGoods("""{"id":"7","goods_id":1007}""".toRequestBody("application/json".toMediaType())).invoke()!!
            service.wallpaperDao.getAll().forEach { service.wallpaperDao.delete(it) }
            api.getStaticWallpapers(30).invoke()!!.listList.map { it.id }
        }
        assertTrue(waitFor { AccountService.getInstance().userInfoData.value != null })

        HomeThemeService.getInstance().setCurTheme("theme_2")
        openHome(MainActivity::class.java, started)
        // The home stores them (beside any that the app itself applied and recorded).
        assertTrue(waitFor { runBlocking(Dispatchers.IO) { service.wallpaperDao.getAll() }.map { it.id }.containsAll(mine) })

        val stored = runBlocking(Dispatchers.IO) { service.wallpaperDao.getAll() }.map { it.id }
        val before = service.currentWallpaper.value?.item?.id
        // The command switches to another of the stored static wallpapers.
        executeLocalCommandAction(CommandCtrl.Command.newBuilder().setCmd("ACTION_WALLPAPER_SWITCH_STATIC").build())
        assertTrue(waitFor { service.currentWallpaper.value?.item?.id.let { it != before && it in stored } })
    }
}
