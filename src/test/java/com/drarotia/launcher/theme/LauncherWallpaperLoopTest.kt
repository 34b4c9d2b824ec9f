package com.drarotia.launcher.theme

import android.content.Intent
import android.net.Uri
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.idle
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.settled
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.bean.url
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.waitFor
import com.sf.base.CommandCtrl
import com.sf.base.WallpaperStoreOuterClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The draggable launcher's wallpaper slideshow (BaseLauncherActivity): turned on by voice, the
 * applied wallpapers loop on the home from their files on the device, a page every 30 seconds; a
 * local picture's wallpaper whose file is gone leaves the loop and the database.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class LauncherWallpaperLoopTest : AppTestBase() {

    private fun apply(wallpaper: WallpaperStoreOuterClass.WallpaperV3): PluginWallpaper {
        var applied: Boolean? = null
        PluginWallpaperService.applyWallpaper(wallpaper, wallpaper.darkMode, WallpaperStoreOuterClass.DisplayMode.STRETCH) { applied = it }
        assertTrue(waitFor { applied == true })
        return runBlocking { PluginWallpaperService.dao.findWallpaperById(wallpaper.id)!! }
    }

    /** The wallpapers that the home's slideshow turns through, once it shows. */
    private fun DraggableLauncher.loop(done: (List<PluginWallpaper>) -> Boolean): List<PluginWallpaper> {
        val pager = getWallpaperPager()
        fun shown() = (0 until pager.realCount).map { pager.adapter.getRealData(it) as PluginWallpaper }
        assertTrue(settled { pager.isShown && done(shown()) })
        return shown()
    }

    @Test
    fun theAppliedWallpapersLoopOnTheHomeFromTheirFilesAndALocalPictureWhoseFileIsGoneLeavesIt() {
        val hot = runBlocking { ApiClient.createService(WallpaperServiceV2::class.java).getHotWallpapers(1, 10).invoke()!!.listList }
        val applied = hot.filter { !it.dynamic }.take(3).map { apply(it) }
        assertTrue(executeLocalCommandAction(CommandCtrl.Command.newBuilder().setCmd("ACTION_WALLPAPER_STATIC_OPEN_LOOP").build()))

        val home = Robolectric.buildActivity(DraggableLauncher::class.java).also { started += it }.setup().visible().get()
        val loop = home.loop { shown -> shown.map { it.id }.containsAll(applied.map { it.id }) }
        // Each page shows its wallpaper's file on the device.
        assertTrue(loop.all { it.url().startsWith("file:") })
        val page = home.getWallpaperPager().currentItem
        idle(30_000)
        assertNotEquals(page, home.getWallpaperPager().currentItem)

        // A local picture set as wallpaper (its address a file) joins the loop; once the picture is
        // deleted, the slideshow started again (as its dialog starts it) leaves it out and the database forgets it.
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "picture.png")
        File(applied.first().localPath!!.removePrefix("file://")).copyTo(picture, overwrite = true)
        val local = apply(WallpaperStoreOuterClass.WallpaperV3.newBuilder().setId("local-picture")
            .setImage(WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder().setUrl(Uri.fromFile(picture).toString())).build())
        fun restart() = RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.drarotia.launcher.START_WALLPAPER_LOOP"))
        restart()
        home.loop { shown -> shown.any { it.id == local.id } }
        assertTrue(picture.delete())
        restart()
        home.loop { shown -> shown.none { it.id == local.id } && shown.map { it.id }.containsAll(applied.map { it.id }) }
        assertNull(runBlocking { PluginWallpaperService.dao.findWallpaperById(local.id) })
    }
}
