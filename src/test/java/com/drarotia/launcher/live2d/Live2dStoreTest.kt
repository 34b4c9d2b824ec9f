package com.drarotia.launcher.live2d

import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.databinding.ItemLayoutLive2dSkuBinding
import com.drarotia.launcher.databinding.LayoutFragmentDialogLive2dPayBinding
import com.drarotia.launcher.databinding.LayoutFragmentLive2dMainBinding
import com.drarotia.launcher.databinding.LayoutFragmentLive2dStoreBinding
import com.drarotia.launcher.live2d.adapter.Live2dListAdapter
import com.drarotia.launcher.live2d.child.Live2dTabMainFragment
import com.drarotia.launcher.live2d.pay.Live2dPayDialogFragment
import com.drarotia.launcher.live2d.pay.Live2dPayViewModel
import com.drarotia.launcher.live2d.service.Live2dService
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The figure store (/live2d/store: the server's figures, a figure's preview) and its pay dialog (/live2d/pay). */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class Live2dStoreTest : AppTestBase() {

    @Before
    fun live2dTheme() {
        HomeThemeService.getInstance().setCurTheme("live2d_launcher_1")
        // A first install: no theme resources, no figures (the database outlives a test in this JVM).
        io { PlusOneResourceDatabaseProvider.database.value.clearAllTables() }
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun theStoreListsTheServersFiguresAndPreviewsTheOneTapped() {
        val store = (openRoute("drarotia://launcher/live2d/store", started) as FragmentActivity)
            .supportFragmentManager.fragments.first { it is Live2dStoreFragment }
        val storeBinding = LayoutFragmentLive2dStoreBinding.bind(store.requireView())
        val tab = waitForValue { store.childFragmentManager.fragments.firstOrNull { it is Live2dTabMainFragment } }
        val list = LayoutFragmentLive2dMainBinding.bind(tab.requireView()).live2dMainRecyclerView
        // No theme resources yet (theme id 0): every figure the server has.
        assertEquals((1..8).toList(), waitForValue { (list.adapter as? Live2dListAdapter)?.snapshot()?.items?.map { it.id }?.takeIf { it.isNotEmpty() } })

        // The first figure is previewed: its detail, and its config for the page once the page is ready.
        waitForValue { storeBinding.tvFavoriteNumber.text.toString().takeIf { it == "20" } }
        val page = storeBinding.webView
        Thread { (shadowOf(page).getJavascriptInterface("NativeAndroid") as Live2dWebAppInterface).jsBridgeReady() }.apply { start(); join() }
        assertTrue(waitForValue { lastScript(page)?.takeIf { it.startsWith("window.JSBridge.setModelConfig('") } }.contains("\"id\":1,"))

        // The user taps the second figure.
        waitForValue { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        waitForValue { storeBinding.tvFavoriteNumber.text.toString().takeIf { it == "40" } }
        assertTrue(waitForValue { lastScript(page)?.takeIf { "\"id\":2," in it } }.startsWith("window.JSBridge.setModelConfig('"))
    }

    @Test
    fun thePayDialogShowsTheOrdersQrCodeWhichStaysUnpaidAndTheFigureLocked() {
        // Figure 4 costs 9.00 (10.00 before its 9-tenths discount) with one pay plan; the page's "try" hands its detail to the dialog.
        val dialog = payDialog(4)
        val binding = LayoutFragmentDialogLive2dPayBinding.bind(dialog.requireView())
        assertEquals("Companion 4", binding.tvName.text.toString())
        assertEquals("9.00", binding.tvPrice.text.toString())
        assertEquals("Original price 10.00", binding.tvOriginalPrice.text.toString())

        // With one plan the order is made at once and its pay address shown as a QR code.
        waitForValue { binding.ivQrcode.drawable }
        assertEquals(View.VISIBLE, binding.ivQrcode.visibility)
        val order = newestOrder()
        assertEquals(4, order.live2DId)

        // The dialog polls the order's status: it stays unpaid, so no success, and no figure.
        val status = ViewModelProvider(dialog)[Live2dPayViewModel::class.java].payStatus
        assertEquals(0, waitForValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); status.value }.status)
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDialog })
        assertNull(io { Live2dWidgetFetcherModel.currentLive2dWidget() })
    }

    @Test
    fun aFigureWithTwoPlansListsBothAndBuyOrdersTheOneTapped() {
        // Figure 8 has two plans: 9.00 for 30 days (10.00 at 9 tenths) and 24.00 for 90 days (30.00 at 8 tenths).
        val dialog = payDialog(8)
        val binding = LayoutFragmentDialogLive2dPayBinding.bind(dialog.requireView())
        val rows = (0..1).map { ItemLayoutLive2dSkuBinding.bind(waitForValue { binding.rvSku.findViewHolderForAdapterPosition(it) }.itemView) }
        assertEquals(listOf("9.00", "Original price 10.00", "9.0/10 of the price"), rows[0].let { listOf(it.tvPrice, it.tvOriginalPrice, it.tvDiscount) }.map { it.text.toString() })
        assertEquals(listOf("24.00", "Original price 30.00", "8.0/10 of the price"), rows[1].let { listOf(it.tvPrice, it.tvOriginalPrice, it.tvDiscount) }.map { it.text.toString() })

        val window = dialog.requireDialog()
        tap(window, rows[1].root)
        assertEquals("24.00", binding.tvPrice2.text.toString())
        tap(window, binding.tvBuy)
        waitForValue { binding.ivQrcode2.drawable }
        val order = newestOrder()
        assertEquals("8 2400 90", "${order.live2DId} ${order.amount} ${order.validDays}")
    }

    @Test
    fun thePayDialogKeepsItsFigureWhenItsScreenIsRecreated() {
        payDialog(4)
        val host = started.last().recreate().get() as FragmentActivity
        val dialog = host.supportFragmentManager.fragments.first { it is Live2dPayDialogFragment }
        assertEquals("Companion 4", LayoutFragmentDialogLive2dPayBinding.bind(dialog.requireView()).tvName.text.toString())
    }

    /** Figure [id]'s pay dialog, opened with its detail as the page's "try" hands it over. */
    private fun payDialog(id: Int): Live2dPayDialogFragment {
        val detail = requireNotNull(io { Live2dPreviewViewModel().getLive2dDetail(Configuration.ORIENTATION_LANDSCAPE, id) })
        val host = openRoute("drarotia://launcher/live2d/pay", started, Bundle().apply { putSerializable("live2d_detail", detail) }) as FragmentActivity
        return host.supportFragmentManager.fragments.first { it is Live2dPayDialogFragment } as Live2dPayDialogFragment
    }

    /** The newest live2d order on the server. */
    private fun newestOrder() = (io { ApiClient.createService(Live2dService::class.java).getLive2dOrderList(1, 30) } as NetworkResponse.Success).body.listList.first()

    private fun lastScript(view: WebView): String? = shadowOf(view).lastEvaluatedJavascript

}
