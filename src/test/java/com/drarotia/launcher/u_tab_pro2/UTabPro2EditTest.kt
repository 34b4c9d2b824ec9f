package com.drarotia.launcher.u_tab_pro2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.homePage
import com.drarotia.launcher.launch
import com.drarotia.launcher.longPress
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.tap
import com.drarotia.launcher.u_tab_pro.UTabPlayPluginCenterFragment
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import com.drarotia.launcher.u_tab_pro2.child.ChildEditableFragment
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * U-tab-pro 2.0's editable grid (its first page), opened as HOME opens it: in edit mode a card's
 * delete is saved on the server and leaves a "+", whose plugin centre fills the cell with the
 * chosen card, saved and shown.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class UTabPro2EditTest : AppTestBase() {

    @Test
    fun aDeletedCardLeavesAPlusWhoseChosenCardIsSavedAndShownInItsCell() {
        val (activity, page) = home()
        val grid = page.childFragmentManager.fragments.filterIsInstance<ChildEditableFragment>().single()
        assertTrue(waitFor { cards(grid).isNotEmpty() })
        longPress(activity, cards(grid).first())
        val card = cards(grid).first()
        assertTrue(card.findViewById<View>(R.id.delete_red_dot)!!.isShown)
        val plugin = page.viewModel.pluginListState.value!!.single { grid.componentMap[page.viewModel.pluginKey(it)] === card }
        val service = ApiClient.createService(ApiThemeService::class.java)
        val themeId = runBlocking { UTabProViewModel.getThemeId(page.resources.configuration.orientation) }
        fun atItsPlace() = runBlocking { service.getUserThemePlugins(themeId).invoke() }!!.listList
            .filter { it.locationX == plugin.locationX && it.locationY == plugin.locationY }
        try {
            tap(card.findViewById(R.id.delete_red_dot)!!)
            assertTrue(waitFor { toast() == page.getString(R.string.delete_success) })
            assertTrue(atItsPlace().none { it.id == plugin.id })

            // Its cell shows a "+", which opens the plugin centre, where a card is chosen.
            val plus = cards(grid).single { place(it) == place(card) }
            assertTrue(plus.findViewById<View>(R.id.add)!!.isShown)
            tap(plus.findViewById(R.id.add)!!)
            val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className?.endsWith("FragmentHostActivity") == true }
            val host = launch(opened, started) as FragmentActivity
            val centre = host.supportFragmentManager.fragments.filterIsInstance<UTabPlayPluginCenterFragment>().single()
            assertTrue(waitFor { centre.binding.recyclerview.childCount > 0 })
            val chosen = centre.viewModel().pluginUserState.value!!.first()
            tap(centre.binding.recyclerview.getChildAt(0).findViewById(R.id.add)!!)
            assertTrue(waitFor { host.isFinishing })
            // The centre's result goes back to the home, which shows the chosen card in the cell, as the server keeps it.
            shadowOf(activity).receiveResult(opened, shadowOf(host).resultCode, shadowOf(host).resultIntent)
            assertTrue(waitFor { atItsPlace().map { it.id } == listOf(chosen.id) })
            assertTrue(waitFor { cards(grid).any { place(it) == place(card) && grid.componentMap.values.contains(it) && !it.findViewById<View>(R.id.add)!!.isShown } })
        } finally {
            // The server keeps the layout for the rest of the run: the card goes back to its cell.
            runBlocking { service.addUserThemePlugin(plugin.locationX, plugin.locationY, plugin.id, themeId).invoke() }
        }
    }

    /** HOME with U-tab-pro 2.0 current: the interceptor opens the theme container, which shows the page. */
    private fun home(): Pair<FragmentActivity, UTabPro2Fragment> {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro2.0")
        val activity = openHome(PlusOneXThemeContainerActivity::class.java, started) as FragmentActivity
        return activity to homePage(activity)
    }

    private fun cards(grid: ChildEditableFragment): List<WidgetContainerFrameLayout> =
        grid.requireView().findViewById<ViewGroup>(R.id.widget_components)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<WidgetContainerFrameLayout>()

    private fun UTabPlayPluginCenterFragment.viewModel() =
        ViewModelProvider(requireActivity())[UTabProViewModel::class.java]

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun place(v: View) = (v.layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.marginStart, it.topMargin) }
}
