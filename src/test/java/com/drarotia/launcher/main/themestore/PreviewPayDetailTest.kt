/*
 * Drives the v2 wallpaper preview and the v2 pay-detail dialog against the local stub server,
 * checking both what the screens show and what the server records. Each test logs in, opens a
 * route into an activity kept in started, finds the fragment inside it and taps its real views.
 * Asynchronous results are checked through settled rather than read at once. The theme tests chain
 * two helpers: openThemeDetail returns a host whose detail already holds the server's answer, and
 * payDetail needs that host so its buy tap can open the dialog. previewsRecorded reads the
 * server's preview counter over HTTP so a test can compare it before and after.
 */
package com.drarotia.launcher.main.themestore

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.databinding.LayoutDialogPayDetailBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailV2Binding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailV2Binding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperPreviewV2Binding
import com.drarotia.launcher.fragment
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailFragment
import com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailViewModel
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.pay.PayDetailDialogFragment
import com.drarotia.launcher.main.themestore.v2.pay.PriceItemAdapter
import com.drarotia.launcher.main.themestore.v2.pay.PriceItemViewHolder
import com.drarotia.launcher.main.themestore.v2.wallpaper.preview.WallpaperPreviewFragment
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.settled
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.tap
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The v2 store's wallpaper preview (/wallpaper/preview/v2, from the v2 wallpaper detail) and the
 * pay-detail dialog (/pay/detail, from the v2 theme detail). Catalogue: wallpaper 1 "Cars 1" is
 * static; theme 3 "Nature theme 3" (layout U-tab-pro) costs 12.00 for 30 days (plan 31) or 36.00
 * forever (plan 32), with a 600 s trial.
 */
class PreviewPayDetailTest : AppTestBase() {

    @Test
    fun aPreviewShowsTheWallpaperTellsTheServerAndSetAppliesIt() {
        logIn()
        // The wallpaper comes from the server's static list (dynamic = 0, first page of 60), so
        // the detail receives the server's own record of wallpaper 1 and not a hand-built one.
        val wallpaper = runBlocking { ApiClient.createService(WallpaperServiceV2::class.java).getWallpapers(page = 1, pageSize = 60, dynamic = 0).invoke()!!.listList }
            .first { it.id == "1" }
        // Baseline taken before any page opens; the later check needs exactly one more, e.g. 4
        // before must read 5, so a missing or a second tracking call fails it.
        val previews = previewsRecorded("1")
        val detail = fragment<WallpaperDetailFragment>(openRoute("drarotia://launcher/wallpaper/detail/v2", started, WallpaperDetailFragment.createArguments(wallpaper)))
        val detailBinding = LayoutFragmentWallpaperDetailV2Binding.bind(detail.requireView())
        // previewBlock is a constraint helper that only holds the ids of its views, so the first
        // referenced view is looked up and tapped instead.
        tap(detailBinding.root.findViewById(detailBinding.previewBlock.referencedIds.first())!!)
        val host = openNext(started)
        val preview = LayoutFragmentWallpaperPreviewV2Binding.bind(fragment<WallpaperPreviewFragment>(host).requireView())
        // Wallpaper 1 is static, so the image view shows and the video player stays gone.
        assertEquals(View.VISIBLE, preview.img.visibility)
        assertEquals(View.GONE, preview.playerView.visibility)
        assertTrue(settled(15) { preview.img.drawable != null })
        assertTrue(settled(15) { previewsRecorded("1") == previews + 1 })

        // Apply must both make wallpaper 1 the service's current wallpaper and finish the
        // preview's host activity.
        tap(preview.applyButton)
        assertTrue(settled(15) { WallpaperService.getInstance().currentWallpaper.value?.item?.id == "1" })
        assertTrue(settled(15) { host.isFinishing })
    }

    @Test
    fun thePayDetailListsThePlansAndItsOrdersQrStaysUpWhileUnpaid() {
        val pay = payDetail(openThemeDetail(3))
        val binding = LayoutDialogPayDetailBinding.bind(pay.requireView())
        assertEquals("Nature theme 3", binding.themeTitle.text.toString())
        // Both plans are listed and the last one is chosen for the user.
        val rows = binding.recyclerView
        // Waiting for the holder at position 1 makes sure both plan rows are bound before their
        // prices are read.
        assertTrue(settled(15) { rows.findViewHolderForAdapterPosition(1) != null })
        assertEquals("￥12.00", (rows.findViewHolderForAdapterPosition(0) as PriceItemViewHolder).binding.price.text.toString())
        assertEquals("￥36.00", (rows.findViewHolderForAdapterPosition(1) as PriceItemViewHolder).binding.price.text.toString())
        // Index 1 is the second and last row, the 36.00 plan, which is why the QR text below must
        // end with 36.00.
        assertEquals(1, (rows.adapter as PriceItemAdapter).selectedIndex)

        tap(binding.buy)
        // The view model is taken from the dialog's own store; its payUrlData carries the order
        // that buy creates.
        val model = ViewModelProvider(pay)[ThemeDetailViewModel::class.java]
        assertTrue(settled(15) { model.payUrlData.value != null })
        assertEquals(View.VISIBLE, binding.payGroup.visibility)
        // assertNotEquals lets the buy button be either gone or invisible once the pay group is
        // up.
        assertNotEquals(View.VISIBLE, binding.buy.visibility)
        assertNotNull(binding.ivQrcode.drawable)
        assertTrue(binding.tvQrcode.text.toString(), binding.tvQrcode.text.endsWith("36.00"))
        // The server holds the order (the user's earlier orders stand beside it).
        val order = runBlocking { ApiClient.createService(ApiThemeService::class.java).getThemeOrderList(1, 100).invoke()!!.listList }
            .single { it.orderSn == model.payUrlData.value!!.orderSn }
        // The amount is in cents: 36.00 becomes 3600.
        assertEquals(3600L, order.amount)
        // Polled every second; unpaid keeps the QR up and the dialog open.
        assertTrue(settled(15) { model.payStatusData.value?.status == 0 })
        assertEquals(View.VISIBLE, binding.payGroup.visibility)
        // While payment is unpaid, the dialog must still be attached and its host must not be
        // finishing.
        assertTrue(pay.isAdded)
        assertFalse(pay.requireActivity().isFinishing)
    }

    @Test
    fun thePayDetailsTryLeavesItAndTheDetailsTryStartsTheThemesTrial() {
        val detailHost = openThemeDetail(3)
        val pay = payDetail(detailHost)
        val payHost = pay.requireActivity()
        // Tapping try in the dialog only closes the dialog's host; the trial itself starts from
        // the detail page below.
        tap(LayoutDialogPayDetailBinding.bind(pay.requireView()).tryUse)
        assertTrue(settled(15) { payHost.isFinishing })

        val detail = LayoutFragmentThemeDetailV2Binding.bind(fragment<ThemeDetailFragment>(detailHost).requireView())
        tap(detail.tryUse)
        // The current theme is passed as the failure message, so a failed wait reports which theme
        // was active; this wait is longer (30) than the others.
        assertTrue(HomeThemeService.getInstance().getCurTheme(), settled(30) { HomeThemeService.getInstance().getCurTheme() == "U-tab-pro" })
        // The trial is not a purchase: the server still refuses to apply the theme for good.
        assertEquals(null, runBlocking { ApiClient.getThemeService().useThemeGoods(3).invoke() })
    }

    /** The count of previews of wallpaper [id] that the server has recorded. */
    private fun previewsRecorded(id: String): Int {
        // trimEnd('/') keeps a single slash between the shared server's base address and the path,
        // whether or not the base ends in one.
        val request = Request.Builder().url("${LocalServer.startShared().trimEnd('/')}/v3/wallpaper/track-preview?id=$id").build()
        // use closes the response; a missing body fails through !!, and the JSON field "count" is
        // read as an Int.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["count"].asInt }
    }

    /** The v2 theme detail for a logged-in user once the server's answer is shown. */
    private fun openThemeDetail(id: Int): Activity {
        logIn()
        // The theme id goes to the route as the "theme_id" argument.
        val host = openRoute("drarotia://launcher/theme/detail/v2", started, Bundle().apply { putInt("theme_id", id) })
        val detail = fragment<ThemeDetailFragment>(host)
        val model = ViewModelProvider(detail)[ThemeDetailViewModel::class.java]
        // The helper returns only once the view model scoped to the detail fragment holds the
        // theme detail, so callers can tap buy or try straight away.
        assertTrue(settled(15) { model.themeDetailData.value != null })
        return host
    }

    /** The pay-detail dialog that the detail's buy opens. */
    private fun payDetail(detailHost: Activity): PayDetailDialogFragment {
        tap(LayoutFragmentThemeDetailV2Binding.bind(fragment<ThemeDetailFragment>(detailHost).requireView()).buy)
        // The fragment type is inferred from the return type, so the next started activity must
        // host a PayDetailDialogFragment.
        return fragment(openNext(started))
    }
}
