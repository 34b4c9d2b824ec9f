package com.drarotia.launcher.u_tab_pro

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.homePage
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.longPress
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The U-tab-pro home's card editing, opened as HOME opens it: a long press enters edit mode, a
 * card's delete is saved to the local server and leaves a "+" in its place, and the "+" opens the
 * plugin centre, whose chosen card is saved and shown on the home.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class UTabProEditTest : AppTestBase() {

    private fun nextStarted(): Intent = requireNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /** HOME with U-tab-pro current: the interceptor opens the theme container, which shows the page. */
    private fun home(): UTabProFragment {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro")
        return homePage(openHome(PlusOneXThemeContainerActivity::class.java, started))
    }

    private fun cards(page: UTabProFragment): List<WidgetContainerFrameLayout> =
        page.requireView().findViewById<ViewGroup>(R.id.widget_container)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<WidgetContainerFrameLayout>()

    private fun serverLayout(page: UTabProFragment) = runBlocking {
        val themeId = UTabProViewModel.getThemeId(page.resources.configuration.orientation)
        val answer = ApiClient.createService(ApiThemeService::class.java).getUserThemePlugins(themeId)
        (answer as NetworkResponse.Success).body.listList
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun place(v: View) = (v.layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.marginStart, it.topMargin) }

    private fun shown(v: View, id: Int) = v.findViewById<View>(id)!!.isShown

    @Test
    fun aDeletedCardLeavesAPlusWhereThePluginCentreAddsACard() {
        val page = home()
        assertTrue(waitFor { cards(page).isNotEmpty() })
        longPress(page.requireActivity(), cards(page).first())
        val card = cards(page).first()
        assertTrue(shown(card, R.id.delete_red_dot))
        val plugin = page.viewModel.pluginListState.value!!.single { page.componentMap[page.viewModel.pluginKey(it)] === card }
        letTapWindowPass()
        card.findViewById<View>(R.id.delete_red_dot)!!.performClick()
        assertTrue(waitFor { toast() == page.getString(R.string.delete_success) })
        fun atItsPlace() = serverLayout(page).filter { it.locationX == plugin.locationX && it.locationY == plugin.locationY }
        assertTrue(atItsPlace().none { it.id == plugin.id })
        // Its place shows a "+", which opens the plugin centre, where a card is chosen.
        val plus = cards(page).single { place(it) == place(card) }
        assertTrue(shown(plus, R.id.add))
        letTapWindowPass()
        plus.findViewById<View>(R.id.add)!!.performClick()
        val opened = nextStarted()
        val centreActivity = launch(opened, started) as FragmentActivity
        val centre = centreActivity.supportFragmentManager.fragments.filterIsInstance<UTabPlayPluginCenterFragment>().single()
        assertTrue(waitFor { centre.binding.recyclerview.childCount > 0 })
        val chosen = ViewModelProvider(centre.requireActivity())[UTabProViewModel::class.java].pluginUserState.value!!.first()
        letTapWindowPass()
        centre.binding.recyclerview.getChildAt(0).findViewById<View>(R.id.add)!!.performClick()
        // The centre closes with its result, which Android hands to the home.
        assertTrue(waitFor { centreActivity.isFinishing })
        shadowOf(page.requireActivity()).receiveResult(opened, shadowOf(centreActivity).resultCode, shadowOf(centreActivity).resultIntent)
        // The home shows the chosen card in that place, as the server keeps it.
        assertTrue(waitFor { atItsPlace().map { it.id } == listOf(chosen.id) })
        assertTrue(waitFor { cards(page).any { place(it) == place(card) && page.componentMap.values.contains(it) && !shown(it, R.id.add) } })
    }
}
