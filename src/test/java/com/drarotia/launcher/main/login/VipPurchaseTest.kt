package com.drarotia.launcher.main.login

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.login.vip.MaturityHelper
import com.drarotia.launcher.main.login.vip.VipPayHelper
import com.drarotia.launcher.main.login.vip.dialog.MaturityToastDialog
import com.drarotia.launcher.main.login.vip.dialog.PayDialog
import com.drarotia.launcher.main.login.vip2.NonVipBenefitView
import com.drarotia.launcher.main.login.vip2.NonVipChildFragment
import com.drarotia.launcher.main.login.vip2.VipProductAdapter
import com.drarotia.launcher.main.login.vip2.RenewalVipProductFragment
import com.drarotia.launcher.main.login.vip2.VipProductFragment
import com.drarotia.launcher.main.login.vip2.renewal.RenewalDialog
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.fragment
import com.drarotia.launcher.launch
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.sf.base.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The VIP page of a logged-in, non-VIP user: the server's products and benefits, and an (unpaid) purchase; on a head unit mounted upright. */
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
class VipPurchaseTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private var host: ActivityController<FragmentHostActivity>? = null
    private var other: ActivityController<FragmentActivity>? = null

    @After
    fun finishActivities() {
        VipPayHelper.pollingJob?.cancel()
    }

    private fun logIn() {
        com.drarotia.launcher.logIn()
        assertTrue(waitFor { AccountService.getInstance().userInfo.value != null })
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Logs in and opens the login page by its route, as the status bar's avatar does. */
    private fun openVipPage(): VipProductFragment {
        logIn()
        app.navigationV2("drarotia://launcher/login")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .last { it.component?.className == FragmentHostActivity::class.java.name }
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).also { started += it }.setup().visible()
        val fm = host!!.get().supportFragmentManager
        var page: VipProductFragment? = null
        assertTrue(waitFor {
            page = fm.all().filterIsInstance<VipProductFragment>().firstOrNull()
            page?.selectedProduct != null
        })
        return page!!
    }

    @Test
    fun vipPageListsTheServersProductsAndBenefits() {
        val page = openVipPage()
        val fm = host!!.get().supportFragmentManager
        assertFalse(AccountService.getInstance().userInfo.value!!.isVip)
        // The non-VIP panel with the server's three benefit pictures.
        val panel = fm.all().filterIsInstance<NonVipChildFragment>().single()
        val benefits = panel.requireView().findViewById<NonVipBenefitView>(R.id.vip_benefit_view)!!
        assertTrue(waitFor { benefits.adapter?.itemCount == 3 })
        // Only the "normal" products come as a tab ("joint" has none), the first one chosen.
        val binding = page.binding
        assertEquals(View.VISIBLE, binding.productContainer.visibility)
        assertEquals(1, binding.tabLayout.tabCount)
        assertEquals(page.getString(R.string.vip_member), binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("VIP month", page.selectedProduct!!.name)
        val list = page.childFragmentManager.fragments.single().requireView() as RecyclerView
        val products = list.adapter as VipProductAdapter
        // The list's diff runs off the main thread: wait for it to land.
        assertTrue(waitFor { products.currentList.map { it.vipProduct.name } == listOf("VIP month", "VIP year") })
        assertTrue(waitFor { products.currentList.map { it.isSelected } == listOf(true, false) })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("VIP month", first.findViewById<TextView>(R.id.product_name)!!.text.toString())
        assertEquals("18", first.findViewById<TextView>(R.id.price)!!.text.toString())
        // Choosing the second product makes it the one to buy, highlighted, and asks for the agreement again.
        binding.vipAgreementCheckbox.isChecked = true
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(402, page.selectedProduct!!.productId)
        // The highlight moves to the tapped product.
        assertTrue(waitFor { products.currentList.map { it.isSelected } == listOf(false, true) })
        assertFalse(binding.vipAgreementCheckbox.isChecked)
        assertTrue(binding.tvAgreement.text.contains(page.getString(R.string.member_service_agreement)))
    }

    /** The non-VIP panel detached and attached again rebuilds its view on the same benefit list, which keeps one spacing. */
    @Test
    fun reattachedPanelKeepsOneSpacingBetweenBenefits() {
        openVipPage()
        val panel = host!!.get().supportFragmentManager.all().filterIsInstance<NonVipChildFragment>().single()
        val benefits = panel.requireView().findViewById<NonVipBenefitView>(R.id.vip_benefit_view)!!
        assertTrue(waitFor { benefits.adapter?.itemCount == 3 })
        val first = benefits.adapter
        panel.parentFragmentManager.beginTransaction().detach(panel).commitNow()
        panel.parentFragmentManager.beginTransaction().attach(panel).commitNow()
        assertTrue(waitFor { benefits.adapter !== first && benefits.adapter?.itemCount == 3 })
        assertEquals(1, benefits.itemDecorationCount)
    }

    @Test
    fun buyingShowsTheOrdersPayQrWhichStaysUnpaidSoTheUserStaysNonVip() {
        val page = openVipPage()
        val binding = page.binding
        // Without the agreement, nothing is ordered.
        ShadowDialog.reset()
        letTapWindowPass()
        binding.tvOpenVip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitFor(2) { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == page.getString(R.string.read_and_agree_before_action) })
        assertNull(ShadowDialog.getLatestDialog())
        // Agreed: the order's pay QR is shown.
        binding.vipAgreementCheckbox.isChecked = true
        letTapWindowPass()
        binding.tvOpenVip.performClick()
        val dialog = ShadowDialog.getLatestDialog() as PayDialog
        assertTrue(dialog.isShowing)
        assertEquals("VIP month", dialog.binding.tvTitle.text.toString())
        // The QR image comes once the order is made.
        var qr: String? = null
        assertTrue(waitFor { qr = runCatching { decodeQr(dialog.binding.ivQr) }.getOrNull(); qr != null })
        val url = qr!!
        assertTrue(url, url.startsWith(LocalServer.startShared() + "/pay/"))
        val orderSn = url.substringAfterLast('/')
        // The order is unpaid: the dialog keeps polling its status and stays open.
        assertEquals(0, runBlocking { LoginViewModel.getVipQrcodeStatus(orderSn) }!!.status)
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            waitFor(1) { false }
        }
        assertTrue(VipPayHelper.pollingJob!!.isActive)
        assertTrue(dialog.isShowing)
        assertFalse(AccountService.getInstance().userInfo.value!!.isVip)
        assertNotNull(host!!.get().supportFragmentManager.all().filterIsInstance<NonVipChildFragment>().singleOrNull())
        // Closing the dialog leaves the purchase step as it was.
        dialog.binding.ivClose.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, binding.tvOpenVip.visibility)
    }

    /** The login page's Edit, under the logged-in user's column, opens the profile edit at the first touch. */
    @Test
    fun editOpensTheProfileEditAtTheFirstTouch() {
        openVipPage()
        val login = host!!.get().supportFragmentManager.all().filterIsInstance<LoginFragment>().single()
        tap(host!!.get(), login.binding.edit)
        fragment<UserEditFragment>(launch(nextStarted(FragmentHostActivity::class.java.name), started))
    }

    /** The login page's renewal entry (shown to a VIP near expiry) opens the renewal dialog: the products, under the user's expiry. */
    @Test
    fun renewalDialogOffersTheProductsUnderTheUsersExpiry() {
        openVipPage()
        val fm = host!!.get().supportFragmentManager
        RenewalDialog().show(fm.all().filterIsInstance<LoginFragment>().single().parentFragmentManager, "RenewalDialog")
        var renewal: RenewalVipProductFragment? = null
        assertTrue(waitFor { renewal = fm.all().filterIsInstance<RenewalVipProductFragment>().firstOrNull(); renewal?.selectedProduct != null })
        val info = renewal!!.requireView().findViewById<TextView>(R.id.vip_user_info)!!.text.toString()
        assertTrue(info, info.contains(AccountService.getInstance().userInfo.value!!.username))
    }

    /** At the home's start (MainActivity.onCreate) the server's renewal benefits show as a toast that closes itself. */
    @Test
    fun expiryReminderShowsTheRenewalBenefitsAndClosesItself() {
        other = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup()
        val activity = other!!.get()
        ShadowDialog.reset()
        MaturityHelper.showToast(activity)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaturityToastDialog
        val list = dialog.findViewById<RecyclerView>(R.id.rv_maturity)!!
        assertEquals(listOf("All paid themes", "All paid wallpapers", "No ads"),
            (list.adapter as MaturityAdapter).items.map { (it as User.RenewBenefit).description })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(dialog.isShowing)
    }

    private fun decodeQr(view: ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
