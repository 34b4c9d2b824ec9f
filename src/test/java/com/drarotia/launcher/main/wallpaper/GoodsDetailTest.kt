package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.logIn
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment
import com.blankj.utilcode.util.SPUtils
import com.sf.base.WallpaperStoreOuterClass.DisplayMode
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The goods details: the v1 wallpaper detail (/wallpaper/detail), its preview's apply, its plans, a trial of a paid
 * wallpaper and its end, a purchase whose pay QR stays up while the local server answers unpaid;
 * the theme detail's plan choice (/theme/detail).
 * Catalogue: wallpaper 3 (goods 1003, "Abstract 3") costs 3.00 for 30 days or 9.00 forever;
 * wallpaper 1 is free; theme 3 costs 12.00 for 30 days (plan 31) or 36.00 forever (plan 32).
 */
class GoodsDetailTest : AppTestBase() {

    private val wallpapers get() = WallpaperService.getInstance()

    @Test
    fun buyingAPaidWallpaperShowsItsPayQrWhileThePollSaysUnpaid() {
        val detail = detail("3", 1003)
        val binding = detail.binding
        assertEquals("Abstract 3", binding.themeTitle.text.toString())
        // Both plans are listed and the last one is chosen for the user.
        val rows = binding.priceRlv
        assertTrue(settled(15) { rows.findViewHolderForAdapterPosition(1) != null })
        assertEquals("￥9.00", (rows.findViewHolderForAdapterPosition(1) as WallpaperDetailFragment.PriceItemViewHolder).binding.priceText.text.toString())
        assertEquals(1, detail.priceAdapter.selectedIndex)
        assertTrue(binding.buy.text.toString(), binding.buy.text.endsWith("9.00"))
        // Choosing the 30-day plan prices the buy button and the order with it.
        tap((rows.findViewHolderForAdapterPosition(0) as WallpaperDetailFragment.PriceItemViewHolder).binding.llPrice)
        assertEquals(0, detail.priceAdapter.selectedIndex)
        assertTrue(binding.buy.text.toString(), binding.buy.text.endsWith("3.00"))

        letTapWindowPass()
        tap(binding.buy)
        val order = detail.getViewModel().payUrlLiveData
        assertTrue(settled(15) { order.value != null })
        assertEquals(View.VISIBLE, binding.payGroup.visibility)
        assertEquals(View.GONE, binding.normalGroup.visibility)
        assertNotNull(binding.ivQrcode.drawable)
        assertTrue(binding.payPrice.text.toString(), binding.payPrice.text.endsWith("3.00"))
        // The order is polled every second; unpaid keeps the QR up and nothing is bought.
        assertTrue(settled(15) { detail.getViewModel().payStatusLiveData.value?.status == 0 })
        assertFalse(detail.isBuyed)
        assertEquals(View.VISIBLE, binding.payGroup.visibility)
        assertEquals(0, runBlocking { ApiClient.createService(WallpaperApiService::class.java).getPayStatus(order.value!!.orderSn).invoke()!!.status })
    }

    @Test
    fun aPayQrShownAgainForTheOrderKeepsItsPoll() {
        val detail = detail("3", 1003)
        val binding = detail.binding
        assertTrue(settled(15) { binding.priceRlv.findViewHolderForAdapterPosition(1) != null })
        letTapWindowPass()
        tap(binding.buy)
        val order = detail.getViewModel().payUrlLiveData
        assertTrue(settled(15) { order.value != null })
        // The order's pay URL arrives a second time (as a second buy tap's answer does): its QR is shown again.
        order.value = order.value
        assertEquals(View.VISIBLE, binding.payGroup.visibility)
        assertNotNull(binding.ivQrcode.drawable)
        assertTrue(settled(15) { detail.getViewModel().payStatusLiveData.value?.status == 0 })
        assertFalse(detail.isBuyed)
    }

    @Test
    fun aTrialOfAPaidWallpaperShowsItUntilItsTimeRunsOut() {
        var applied: Boolean? = null
        val free = runBlocking { ApiClient.createService(WallpaperApiService::class.java).getWallpaperStoreDetail("1", 1001).invoke()!! }
        wallpapers.select(RuntimeEnvironment.getApplication(), free, true, { applied = it })
        assertTrue(waitFor { applied == true })

        val detail = detail("3", 1003)
        tap(detail.binding.tryUse)
        assertTrue(settled(15) { wallpapers.currentWallpaper.value?.item?.id == "3" })
        assertTrue(settled(15) { !detail.isAdded })
        // The trial lasts as long as the server grants it (600 s), recorded once the wallpaper is shown.
        assertTrue(settled { wallpapers.getTryUseInfo() != null })
        val info = wallpapers.getTryUseInfo()!!
        assertEquals("3", info.id)
        assertEquals(600_000L, info.trialDuration)
        wallpapers.checkTryUseExpired()
        assertEquals("3", wallpapers.currentWallpaper.value?.item?.id)

        wallpapers.saveTryUseInfo(info.copy(startTimestamp = info.startTimestamp - info.trialDuration))
        wallpapers.checkTryUseExpired()
        assertNull(wallpapers.getTryUseInfo())
        assertTrue(waitFor { wallpapers.currentWallpaper.value?.item?.id == "1" })
    }

    @Test
    fun whileATrialRunsTryingOrApplyingAnotherWallpaperAsksFirst() {
        tap(detail("3", 1003).binding.tryUse)
        assertTrue(settled(15) { wallpapers.getTryUseInfo()?.id == "3" })
        val binding = detail("3", 1003).binding
        val title = RuntimeEnvironment.getApplication().getString(R.string.switch_wallpaper_try_use_title)
        letTapWindowPass()
        tap(binding.tryUse)
        assertEquals(title, (ShadowDialog.getLatestDialog() as? CommonDialog)?.title)
        ShadowDialog.getLatestDialog().dismiss()
        letTapWindowPass()
        tap(binding.middleApply)
        assertEquals(title, (ShadowDialog.getLatestDialog() as? CommonDialog)?.title)
        // The trial ends, bringing the earlier wallpaper back.
        wallpapers.saveTryUseInfo(wallpapers.getTryUseInfo()!!.let { it.copy(startTimestamp = it.startTimestamp - it.trialDuration) })
        wallpapers.checkTryUseExpired()
    }

    @Test
    fun aChosenThemePlanIsThePriceShownAndThePlanOrdered() {
        logIn()
        val detail = fragment<ThemeDetailFragment>(openRoute("drarotia://launcher/theme/detail", started, Bundle().apply { putInt("theme_id", 3) }))
        val rows = detail.binding.priceRlv
        assertTrue(settled(15) { detail.themeGoodsDetail != null && rows.findViewHolderForAdapterPosition(0) != null })
        tap((rows.findViewHolderForAdapterPosition(0) as ThemeDetailFragment.PriceItemViewHolder).binding.llPrice)
        assertEquals(0, detail.priceAdapter.selectedIndex)
        assertTrue(settled(15) { (rows.findViewHolderForAdapterPosition(0) as ThemeDetailFragment.PriceItemViewHolder).binding.llPrice.isSelected })

        tap(detail.binding.buy)
        assertTrue(settled(15) { detail.viewModel.payUrl.value != null })
        assertTrue(detail.binding.tvQrcode.text.toString(), detail.binding.tvQrcode.text.endsWith("12.00"))
        val order = runBlocking { ApiClient.createService(ApiThemeService::class.java).getThemeOrderList(1, 10).invoke()!!.listList.first() }
        assertEquals(detail.viewModel.payUrl.value!!.orderSn, order.orderSn)
        assertEquals(1200L, order.amount)
        assertEquals(30, order.validDays)
    }

    @Test
    fun aWallpaperAppliedFromItsPreviewTakesTheDisplayModeTickedThere() {
        // The last wallpaper was applied centred, so the preview ticks centre.
        SPUtils.getInstance().put("key-image-display-mode", DisplayMode.CENTER.number)
        tap(detail("1", 1001).binding.middleApply)
        val set = fragment<WallpaperPreviewFragment>(openNext(started)).binding.setWallpaperView
        assertTrue(set.binding.centerCheckbox.isSelected)
        tap(set.binding.setWallpaper)
        assertTrue(settled(15) { wallpapers.currentWallpaper.value?.item?.id == "1" })
        assertEquals(DisplayMode.CENTER, wallpapers.currentWallpaper.value!!.item.displayMode)
    }

    /** The detail of a wallpaper, opened by its route for a logged-in user, once the server's answer is shown. */
    private fun detail(id: String, goodsId: Int): WallpaperDetailFragment {
        logIn()
        val detail = fragment<WallpaperDetailFragment>(openRoute("drarotia://launcher/wallpaper/detail", started, Bundle().apply { putString("wallpaper_id", id); putInt("wallpaper_goods_id", goodsId) }))
        assertTrue(settled(15) { detail.detail != null })
        return detail
    }

    private inline fun <reified T : Fragment> fragment(activity: Activity): T {
        var found: T? = null
        assertTrue(settled(15) { found = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T?; found?.view != null })
        return found!!
    }
}
