/*
 * Checks the figure order list against an order made first through the live2d service. The first
 * test makes an unpaid order, opens the order route and reads the list's first row for name,
 * state, price and pay entry. It then taps that entry, which must start the pay route carrying the
 * same order number. The second test checks the list in a window narrower than one order. Rows are
 * read only once waitForValue yields a view holder, since they bind after the orders load.
 */
package com.drarotia.launcher.live2d

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.databinding.LayoutFragmentLive2dOrderBinding
import com.drarotia.launcher.databinding.ViewLive2dOrderItemBinding
import com.drarotia.launcher.live2d.order.Live2dOrderFragment
import com.drarotia.launcher.live2d.service.Live2dService
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.fragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's figure orders (/live2d/order): an order made for a paid figure is listed unpaid, and its pay entry reopens its pay dialog. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class Live2dOrderTest : AppTestBase() {

    @Test
    fun anUnpaidOrderIsListedPendingAndItsPayEntryReopensItsPayDialog() {
        // The order is made straight through the service, so it exists before the list page asks
        // for orders.
        val service = ApiClient.createService(Live2dService::class.java)
        // Figure 6 costs 9.00 with the pay plan 806; the order stays unpaid.
        val sn = (runBlocking(Dispatchers.IO) { service.createPayUrl(0, 6, 806) } as NetworkResponse.Success).body.orderSn

        val app = RuntimeEnvironment.getApplication()
        // This only starts an activity on the application; the next line builds that intent into a
        // running host.
        navigationV2(app, "drarotia://launcher/live2d/order")
        // Added to started so the base class ends it with the others; visible() lays out the list
        // so view holders exist.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().visible().get()
        val orders = (host as FragmentActivity).supportFragmentManager.fragments.first { it is Live2dOrderFragment }
        val rv = LayoutFragmentLive2dOrderBinding.bind(orders.requireView()).rv
        // The newest order comes first.
        val item = ViewLive2dOrderItemBinding.bind(waitForValue { rv.findViewHolderForAdapterPosition(0) }.itemView)
        assertEquals("Companion 6", item.tvName.text.toString())
        // Compared with the resource string, so the check follows whatever locale the app runs in.
        assertEquals(app.getString(R.string.status_pending_payment), item.tvOrderState.text.toString())
        assertEquals("¥9.00", item.tvPrice.text.toString())
        assertEquals(View.VISIBLE, item.llPay.visibility)

        tap(item.llPay)
        // Runs anything the tap posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the queue, so the checks below see only this
        // one.
        val pay: Intent = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals("drarotia://launcher/live2d/pay", (pay.getSerializableExtra("routerConfig") as RouterConfig).name)
        @Suppress("DEPRECATION")
        assertEquals(sn, (pay.getSerializableExtra("live2d_order_detail") as Live2D.Live2dOrder).orderSn)
    }

    /** A landscape window narrower than one order (split screen) still lists the orders, one a row. */
    @Test
    @Config(qualifiers = "w200dp-h150dp-land-mdpi")
    fun aNarrowLandscapeWindowListsTheOrders() {
        // The response is dropped; this test needs only the order to exist.
        runBlocking(Dispatchers.IO) { ApiClient.createService(Live2dService::class.java).createPayUrl(0, 6, 806) }
        val orders = fragment<Live2dOrderFragment>(openRoute("drarotia://launcher/live2d/order", started))
        val rv = LayoutFragmentLive2dOrderBinding.bind(orders.requireView()).rv
        assertEquals("Companion 6", ViewLive2dOrderItemBinding.bind(waitForValue { rv.findViewHolderForAdapterPosition(0) }.itemView).tvName.text.toString())
    }
}
