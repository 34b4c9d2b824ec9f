/*
 * Drives the report dialog and the wallpaper ratio filters through their routes and checks what
 * the local server supplies. The report tests open the dialog with reportOf, which waits for its
 * four reason chips. They then tap a chip and the submit button and read the outcome from the
 * latest toast. The ratio test waits for the Wallpaper tab's first tag to load, then opens the
 * ratio menu with a real touch through fingerTap and picks an entry from the popup.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.DialogFragmentReportBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.themestore.report.ReportFragment
import com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperAdapter
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperFragment
import com.drarotia.launcher.openRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reporting a wallpaper (/report) with the server's complaint reasons; the store's Wallpaper tab filtered by aspect ratio. */
class WallpaperReportFilterTest : AppTestBase() {

    @Test
    fun aReportWithAChosenReasonIsSentAndConfirmed() {
        val report = reportOf("5")
        val reasons = report.flexLayout
        // The chips are read in layout order, so this also fixes the order in which the server's
        // reasons appear.
        assertEquals(listOf("Inappropriate content", "Copyright", "Low quality", "Other"), (0 until reasons.childCount).map { (reasons.getChildAt(it) as TextView).text.toString() })
        tap(reasons.getChildAt(1))
        tap(report.submit)
        // The server accepts the report (an unknown reason or wallpaper would be refused).
        assertTrue(settled { toast() == RuntimeEnvironment.getApplication().getString(R.string.report_submitted) })
    }

    @Test
    fun aReportWithoutAReasonAsksForOneAndStaysOpen() {
        val report = reportOf("5")
        tap(report.submit)
        // With no chip tapped, submit toasts this warning, and the check below shows the dialog
        // was not dismissed.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_report_option), toast())
        assertTrue(report.root.isAttachedToWindow)
    }

    @Test
    fun theWallpaperTabsRatioFilterKeepsOnlyThatRatio() {
        val store = openRoute("drarotia://launcher/theme/store?tab-index=3", started) as FragmentActivity
        val page = store.supportFragmentManager.fragments.first { it is ThemeStoreFragmentV2 }
        var tab: TabWallpaperFragment? = null
        // The tab is matched on its exact class, so a subclass instance is not taken; the block
        // stores the match in tab and reports whether there was one.
        assertTrue(settled { tab = page.childFragmentManager.fragments.firstOrNull { it.javaClass == TabWallpaperFragment::class.java } as TabWallpaperFragment?; tab != null })
        val binding = tab!!.binding
        // Yields null until the list has a TabWallpaperAdapter, and otherwise the ids of the items
        // loaded so far.
        val ids = { (binding.recyclerView.adapter as? TabWallpaperAdapter)?.snapshot()?.items?.map { it.id } }
        // The first tag (Scenery), every ratio; then the user picks 9:16 from the ratio menu.
        assertTrue(settled { ids() == listOf("5", "10", "15", "25", "30", "35") && binding.allRatioFilter.ratioList.isNotEmpty() })
        // A finger on the filter's middle, through the window as the screen delivers it: nothing may lie over it.
        fingerTap(store, binding.allRatioFilter)
        // The ratio menu is the most recent popup the application has shown; its list must exist
        // or the !! fails.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        var item: View? = null
        assertTrue(settled { item = (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { (it as TextView).text == "9:16" }; item != null })
        tap(item!!)
        // Of the six Scenery ids, only 10 and 35 are expected to be 9:16.
        assertTrue(settled { ids() == listOf("10", "35") })
        assertEquals("9:16", binding.allRatioFilter.currentRatio?.ratio)
    }

    @Test
    fun theFilterPageListsTheServersRatiosWithTheScreensOneChosen() {
        val filter = fragment<WallpaperFilterFragment>(openRoute("drarotia://launcher/wallpaper/filter", started))
        val list = filter.requireView().findViewById<RecyclerView>(R.id.ratio_item_rlv)!!
        var ratios: List<TextView> = emptyList()
        assertTrue(settled { ratios = (0 until list.childCount).map { list.getChildAt(it) as TextView }; ratios.isNotEmpty() })
        assertEquals(listOf("16:9", "9:16", "21:9", "4:3"), ratios.map { it.text.toString() })
        assertEquals(listOf("9:16"), ratios.filter { it.isSelected }.map { it.text.toString() })
    }

    /**
     * Sends a press and a release at the view's centre to the activity, so they reach the view
     * only through the window's normal touch dispatch. Both events share one down time, as a
     * single gesture needs. Each event is recycled once dispatched. The main looper is then idled
     * so the click the view posts on release runs before returning.
     */
    private fun fingerTap(activity: Activity, view: View) {
        letTapWindowPass()
        // For example, a view at window position (100, 40) that is 200 by 60 is touched at (200,
        // 70).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0).also {
                activity.dispatchTouchEvent(it)
                it.recycle()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reportOf(wallpaperId: String): DialogFragmentReportBinding {
        val host = openRoute("drarotia://launcher/report", started, Bundle().apply { putString(ReportFragment.KEY_WALLPAPER_ID, wallpaperId) })
        val report = DialogFragmentReportBinding.bind(fragment<ReportFragment>(host).requireView())
        // The four reason chips come from the server, so no test may tap them before they are in.
        assertTrue(settled { report.flexLayout.childCount == 4 })
        return report
    }

    /**
     * The text of the most recent toast, or null when none was shown or its view has no message
     * field.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private inline fun <reified T : Fragment> fragment(activity: Activity): T {
        var found: T? = null
        // A fragment with no view yet counts as not found, so callers can use requireView on the
        // result.
        assertTrue(settled { found = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T?; found?.view != null })
        return found!!
    }
}
