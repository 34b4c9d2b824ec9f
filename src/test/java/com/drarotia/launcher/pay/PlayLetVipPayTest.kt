/*
 * Drives the playlet VIP pay dialog under Robolectric. It routes to the dialog, builds
 * FragmentHostActivity from the intent that was started, waits for two server products, and then
 * checks the buy button against the agreement checkbox and the QR popup. The main looper is idled
 * by hand after each step, because posted work runs only then. waitFor polls for results that
 * arrive from background requests. The activity controller is added to the inherited started list.
 */
package com.drarotia.launcher.pay

import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The playlet VIP pay dialog (play_let/vip/pay): the server's products, the agreement first, then the order's QR code, which stays unpaid. */
class PlayLetVipPayTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private var host: ActivityController<FragmentHostActivity>? = null

    @Test
    fun buyingAVipProductShowsItsOrdersQrCodeWhichStaysUnpaid() {
        app.navigationV2("drarotia://launcher/play_let/vip/pay")
        // navigationV2 posts the start; idling lets it reach the shadow application's queue of
        // started activities.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes started intents in order until one targets FragmentHostActivity; first throws if
        // none does.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).also { started += it }.setup().visible()
        val page = host!!.get().supportFragmentManager.fragments.first { it is PlayLetPayVipDialogFragment }.requireView()
        val skus = page.findViewById<RecyclerView>(R.id.rv_sku)!!
        assertTrue(waitFor { skus.adapter?.itemCount == 2 })

        // Buy before the agreement is ticked: no order.
        val buy = page.findViewById<TextView>(R.id.tv_buy)!!
        letTapWindowPass()
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No popup window was created, so buying without the agreement stopped before any order.
        assertNull(shadowOf(app).latestPopupWindow)

        letTapWindowPass()
        page.findViewById<CompoundButton>(R.id.vip_agreement_checkbox)!!.performClick()
        letTapWindowPass()
        buy.performClick()
        val popup = requireNotNull(shadowOf(app).latestPopupWindow)
        // The first product is chosen at the start.
        assertEquals("¥15", popup.contentView.findViewById<TextView>(R.id.tv_price)!!.text.toString().removeSuffix(".00").removeSuffix(".0"))
        val qr = popup.contentView.findViewById<ImageView>(R.id.iv_qr_code)!!
        // The QR image is set asynchronously once the order's code arrives.
        assertTrue(waitFor { qr.drawable != null })

        // Its status is asked every 3 s; unpaid, the QR code stays up.
        repeat(3) {
            // idleFor moves the looper's clock forward 3 s so a status poll due then can run, and
            // the sleep gives that request time to answer. Three rounds cover about 9 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            Thread.sleep(300)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        // The dialog fragment is still attached after the polls.
        assertTrue(host!!.get().supportFragmentManager.fragments.any { it is PlayLetPayVipDialogFragment })
    }
}
