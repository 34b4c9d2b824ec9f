package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.homePage
import com.drarotia.launcher.idle
import com.drarotia.launcher.openHome
import com.drarotia.launcher.fragment
import com.drarotia.launcher.logIn
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drarotia.launcher.R
import com.drarotia.launcher.live2d.theme.widget.ThemeHintDialog
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.u_tab_pro.UTabProFragment
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.databinding.LayoutFragmentThemeTopicBinding
import com.drarotia.launcher.databinding.LayoutItemThemeOrderBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment
import com.drarotia.launcher.main.themestore.theme.TopicThemeFragment
import com.drarotia.launcher.main.widgets.CommonDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A paid theme's purchase on its detail (/theme/detail): the order, its pay QR and the pay-status
 * poll (the local server never reports an order paid); the theme orders (/theme/order); the themes
 * of a topic (/theme/tag); the theme's trial. Catalogue: theme 3 "Nature theme 3" (the preset
 * layout U-tab-pro, topic 3 "Nature"), plans 31 (12.00) and 32 (36.00); topic 3 holds themes 3, 6,
 * 9, 12 and 15.
 */
class ThemeBuyOrderTest : AppTestBase() {

    private val themes get() = ApiClient.createService(ApiThemeService::class.java)

    @Test
    fun buyingAPaidThemeShowsItsOrdersPayQrWhileThePollSaysUnpaid() {
        logIn()
        val detail = detail(openRoute("drarotia://launcher/theme/detail", started, Bundle().apply { putInt("theme_id", 3) }))
        // The last plan is chosen for the user.
        assertEquals(1, detail.priceAdapter.selectedIndex)
        tap(detail.binding.buy)
        assertTrue(settled(15) { detail.viewModel.payUrl.value != null })
        assertEquals(View.VISIBLE, detail.binding.payGroup.visibility)
        assertEquals(View.GONE, detail.binding.normalGroup.visibility)
        assertNotNull(detail.binding.ivQrcode.drawable)
        assertTrue(detail.binding.tvQrcode.text.toString(), detail.binding.tvQrcode.text.endsWith("36.00"))
        // The server holds the order, unpaid.
        val order = runBlocking { themes.getThemeOrderList(1, 10).invoke()!!.listList.first() }
        assertEquals(3, order.goodsId)
        assertEquals(0, order.status)
        // The status is polled every second; unpaid keeps the QR up and no success dialog comes.
        assertTrue(settled(15) { detail.viewModel.payStatus.value?.status == 0 })
        assertFalse(detail.buyed)
        assertEquals(View.VISIBLE, detail.binding.payGroup.visibility)
        assertFalse(ShadowDialog.getLatestDialog() is CommonDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anUnpaidOrderIsListedAndItsPayButtonShowsItsQrAgain() {
        logIn()
        val payUrl = runBlocking { themes.generateThemeOrder(3, 31).invoke()!! }
        val page = fragment<ThemeOrderFragment>(openRoute("drarotia://launcher/theme/order", started))
        val list = page.binding.recyclerview
        assertTrue(settled(15) { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null })
        // The newest order comes first.
        val row = LayoutItemThemeOrderBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Nature theme 3", row.title.text.toString())
        assertEquals("Unpaid", row.statusTv.text.toString())
        assertEquals("\u00A512.00", row.price.text.toString())
        assertEquals(View.VISIBLE, row.pay.visibility)
        assertEquals(View.GONE, row.buyAgain.visibility)
        tap(row.pay)
        val detail = detail(openNext(started))
        assertEquals(View.GONE, detail.binding.normalGroup.visibility)
        assertEquals(View.VISIBLE, detail.binding.payGroup.visibility)
        // The detail polls this same order.
        assertTrue(settled(15) { detail.viewModel.payStatus.value?.status == 0 })
        assertEquals(payUrl.orderSn, runBlocking { themes.getThemeOrderList(1, 10).invoke()!!.listList.first().orderSn })
    }

    @Test
    fun aThemesTopicListsTheThemesOfThatTopic() {
        logIn()
        val detail = detail(openRoute("drarotia://launcher/theme/detail", started, Bundle().apply { putInt("theme_id", 3) }))
        assertEquals("Nature", detail.binding.topic.text.toString())
        tap(detail.binding.topic)
        val topic = fragment<TopicThemeFragment>(openNext(started))
        val binding = LayoutFragmentThemeTopicBinding.bind(topic.requireView())
        assertEquals("Nature", binding.topic.text.toString())
        val titles = { (binding.recyclerView.adapter as TopicThemeFragment.ThemeItemAdapter).apps.map { it.title } }
        assertTrue(settled(15) { titles().size == 5 })
        assertEquals(listOf("Nature theme 3", "Nature theme 6", "Nature theme 9", "Nature theme 12", "Nature theme 15"), titles())
        assertEquals("5 results", binding.count.text.toString())
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    fun aPresetThemeTriedWhileNoTrialRunsIsCountedDownOnItsHomeAndGivenBack() {
        logIn()
        val detail = detail(openRoute("drarotia://launcher/theme/detail", started, Bundle().apply { putInt("theme_id", 3) }))
        tap(detail.binding.tryUse)
        // The loading dialog comes; the confirm that ends a running trial doesn't.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDialog })
        // Theme 3 (the preset U-tab-pro) is applied as a trial.
        assertTrue(settled(15) { HomeThemeService.getInstance().getCurTheme() == "U-tab-pro" })
        assertTrue(SkinService.instance.isTryUseActive())
        // Its home counts the trial's 600 s down, then offers to buy it; declined, the default theme comes back.
        val page = homePage<UTabProFragment>(openHome(PlusOneXThemeContainerActivity::class.java, started))
        val time = page.requireView().findViewById<View>(R.id.try_time).findViewById<TextView>(R.id.time)
        assertTrue(time.text.toString(), settled { time.text.startsWith("Trial time left: 09:5") })
        idle(660_000)
        tap(ShadowDialog.getShownDialogs().filterIsInstance<ThemeHintDialog>().single().binding.tvCancel)
        assertTrue(settled { HomeThemeService.getInstance().getCurTheme() == "theme_default" })
        assertFalse(SkinService.instance.isTryUseActive())
    }

    /** The theme's detail once the server's answer is shown. */
    private fun detail(host: Activity): ThemeDetailFragment {
        val detail = fragment<ThemeDetailFragment>(host)
        assertTrue(settled(15) { detail.themeGoodsDetail != null })
        return detail
    }
}
