package com.drarotia.launcher.u_tab_pro

import android.os.Bundle
import android.view.View
import androidx.paging.PagingSource
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.fragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment
import com.drarotia.launcher.u_tab_pro.widget.music.repository.ThemeMusicWallpaperPagingSource
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A music card's "replace wallpaper" screen, opened by its route with the card's plugin id as the
 * card's wallpaper button opens it: the picked wallpaper shows in the preview and, applied, is the
 * plugin's wallpaper in use on the server.
 */
class MusicWallpaperReplaceTest : AppTestBase() {

    private val pluginId = 502

    private fun inUse(wallpaperId: Int) = runBlocking {
        val answer = ApiClient.createService(AppService::class.java).getThemePluginWallpapers(pluginId, 1, 30)
        (answer as NetworkResponse.Success).body.listList.single { it.id == wallpaperId }.isUsing
    }

    @Test
    fun applyUsesThePickedWallpaperForThePlugin() {
        val bundle = Bundle().apply { putInt("plugin_id", pluginId); putInt("target_view_id", 1) }
        val screen = fragment<ThemeMusicReplaceWallpaperFragment>(openRoute("drarotia://launcher/theme/music/wallpaper", started, bundle))
        val list = screen.binding.rvSelector
        assertTrue(settled { screen.adapter.itemCount == 2 })
        val picked = screen.adapter.peek(1)!!
        assertFalse(inUse(picked.id))
        // The second row, as the list binds it, is tapped.
        assertTrue(settled { list.findViewHolderForAdapterPosition(1) != null })
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // The preview shows the tapped wallpaper: a still one in the image view, which is shown.
        assertTrue(picked.dynamic != 1)
        assertEquals(View.VISIBLE, screen.binding.ivBg.visibility)
        assertTrue(DrawableImageViewTarget(screen.binding.ivBg).request.toString().contains("[model=${picked.path},"))
        tap(screen.binding.apply)
        assertTrue(waitFor { inUse(picked.id) })
    }

    /** The list's second page, as a refresh further down loads it, keeps the first page before it. */
    @Test
    fun theSecondPageKeepsTheFirstBeforeIt() {
        val source = ThemeMusicWallpaperPagingSource(pluginId, ApiClient.createService(AppService::class.java)::getThemePluginWallpapers)
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(2, 1, false)) }
        assertEquals(1, (page as PagingSource.LoadResult.Page).prevKey)
    }

    @Test
    fun backClosesTheScreen() {
        val bundle = Bundle().apply { putInt("plugin_id", pluginId); putInt("target_view_id", 1) }
        val host = openRoute("drarotia://launcher/theme/music/wallpaper", started, bundle)
        tap(fragment<ThemeMusicReplaceWallpaperFragment>(host).binding.ivBack)
        assertTrue(host.isFinishing)
    }
}
