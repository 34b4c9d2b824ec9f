package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.main.themestore.viewmodel.WallpaperDetailViewModel
import com.drarotia.launcher.waitFor
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Store wallpapers applied and tried through WallpaperService, from the local server's catalogue. */
class WallpaperGoodsTest : AppTestBase() {

    private val service get() = WallpaperService.getInstance()

    @Before
    fun signedApp() {
        // A new process shows no wallpaper until one is loaded.
        service.currentWallpaper.value = null
    }

    private fun detail(id: String, goodsId: Int): WallpaperStoreDetail = runBlocking {
        ApiClient.createService(WallpaperApiService::class.java).getWallpaperStoreDetail(id, goodsId).invoke()!!
    }

    private fun shown() = service.currentWallpaper.value?.item?.id

    private fun stored() = SPUtils.getInstance().getString(service.getCurrentPrefKey())
        .takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, WallpaperStoreDetail::class.java).id }

    /** Applies a wallpaper as the store's apply button does (WallpaperApplyFragment), until it is shown. */
    private fun apply(wallpaper: WallpaperStoreDetail) {
        var applied: Boolean? = null
        service.select(App.instance, wallpaper, callback = { applied = it })
        assertTrue(waitFor { applied != null })
        assertEquals(true, applied)
    }

    @Test
    fun anAppliedWallpaperIsShownAndKeptForTheNextStart() {
        apply(detail("5", 1005))
        assertEquals("5", shown())
        assertEquals("5", stored())
    }

    @Test
    fun aWallpaperTrialEndsWithThePreviousWallpaperBack() {
        apply(detail("1", 1001))
        // WallpaperDetailFragment: the server starts the trial, then the service applies it.
        val viewModel = WallpaperDetailViewModel()
        viewModel.requestWallpaperGoodsTrial(1003, "3")
        assertTrue(waitFor { viewModel.goodsResourceLiveData.value != null })
        var tried: Boolean? = null
        service.tryUse(App.instance, detail("3", 1003).toBuilder().setTrialDuration(600).build()) { tried = it }
        assertTrue(waitFor { tried == true })
        assertEquals("3", shown())
        // The trial is recorded once the wallpaper is shown.
        assertTrue(waitFor { service.getTryUseInfo() != null })
        val info = service.getTryUseInfo()!!
        assertEquals(600_000L, info.trialDuration)

        service.checkTryUseExpired()
        assertNotNull(service.getTryUseInfo())

        // The trial's time has run out.
        service.saveTryUseInfo(info.copy(startTimestamp = info.startTimestamp - info.trialDuration))
        service.checkTryUseExpired()
        assertNull(service.getTryUseInfo())
        assertTrue(shown(), waitFor { shown() == "1" })
        assertEquals("1", stored())
    }
}
