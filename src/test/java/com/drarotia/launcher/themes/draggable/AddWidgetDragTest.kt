/*
 * Adds a widget to the default theme's grid by touch, as a finger would. After logging in and
 * opening the launcher, it enters edit mode, opens the add-widget sheet and waits for every
 * preview to load. It picks the first sheet widget that fits a vacant grid area, long-presses its
 * preview and drags it there. It then checks for one new card at that area and for the widget in
 * both the local and server layouts, and finally saves the layout without it.
 */
package com.drarotia.launcher.themes.draggable

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.idle
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.logIn
import com.drarotia.launcher.theme.component.center.PluginCell
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The default theme's add-widget sheet: a widget dragged from it onto the grid becomes a card there, saved. */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AddWidgetDragTest : AppTestBase() {

    /**
     * Window coordinates of the view's centre: a view at (100, 50), 80 wide and 40 high, gives
     * (140, 70).
     */
    private fun centreOf(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { intArrayOf(it[0] + view.width / 2, it[1] + view.height / 2) }

    @Test
    fun aWidgetDraggedFromTheSheetOntoTheGridIsAddedThereAndSaved() {
        logIn()
        val controller = Robolectric.buildActivity(DraggableLauncher::class.java).setup().visible()
        started += controller
        val launcher = controller.get()
        // The grid's cards are read only once the workspace is bound; the idle lets layout settle.
        assertTrue(waitFor { launcher.workspaceBound })
        idle(500)
        val layout = launcher.workspace.dropTargetLayout
        fun cards() = layout.widgetContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        launcher.stateManager.gotoState(LauncherState.EditMode)
        letTapWindowPass()
        launcher.findViewById<View>(R.id.add_widget)!!.performClick()
        idle(1000)
        val list = launcher.dragLayer.findViewById<RecyclerView>(R.id.rv)!!
        fun cells() = (0 until list.childCount).map { list.getChildAt(it) as PluginCell }
        // Each poll idles 100 ms first, so preview loading can progress between checks.
        assertTrue(waitFor { idle(100); cells().isNotEmpty() && cells().all { it.previewDrawable != null } })
        // A widget of the sheet and a vacant area of its size on the grid.
        val taken = cards().map { it.layoutParams as CellLayout.LayoutParams }
        // Half-open overlap test per axis: a card at cellX 2 with span 2 covers columns 2 and 3,
        // so an area starting at x 4 does not overlap it.
        fun free(x: Int, y: Int, w: Int, h: Int) = taken.none { x < it.cellX + it.cellHSpan && it.cellX < x + w && y < it.cellY + it.cellVSpan && it.cellY < y + h }
        // Rows are scanned top to bottom and columns left to right within each row; if no sheet
        // widget fits anywhere, firstNotNullOf throws and the test fails here.
        val (cell, target) = cells().firstNotNullOf { cell ->
            val p = (cell.tag as PendingAddPluginInfo).userThemePlugin!!
            (0..layout.countY - p.sizeH).flatMap { y -> (0..layout.countX - p.sizeW).map { x -> intArrayOf(x, y) } }
                .firstOrNull { free(it[0], it[1], p.sizeW, p.sizeH) }?.let { cell to it }
        }
        val widget = (cell.tag as PendingAddPluginInfo).userThemePlugin!!
        // A long press on its preview, then a drag onto the vacant cells.
        val from = centreOf(cell.snapshotView)
        touch(launcher, MotionEvent.ACTION_DOWN, from[0], from[1])
        // Holding past the long-press timeout turns the press into a drag, which the next assert
        // confirms.
        idle(ViewConfiguration.getLongPressTimeout() + 20L)
        assertTrue(launcher.dragController.dragDriver != null)
        // getCellsRect is relative to the layout, so the layout's window offset is added to reach
        // a touch point.
        val r = android.graphics.Rect().also { layout.getCellsRect(target[0], target[1], widget.sizeW, widget.sizeH, it) }
        val loc = IntArray(2).also { layout.getLocationInWindow(it) }
        val to = intArrayOf(loc[0] + r.centerX(), loc[1] + r.centerY())
        for (i in 1..10) {
            // Ten even steps with integer division: from x 100 to 300, step 5 is at 100 + 200 * 5
            // / 10 = 200.
            touch(launcher, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10)
            idle(16)
        }
        touch(launcher, MotionEvent.ACTION_UP, to[0], to[1])
        // Gives the drop and its save time to finish before the grid is checked.
        idle(1500)
        // The grid shows the widget as a card at those cells, and the layout is saved with it.
        assertEquals(taken.size + 1, cards().size)
        assertTrue(cards().mapNotNull { it.tag as? PluginItemInfo }.any { it.plugin!!.id == widget.id && it.cellX == target[0] && it.cellY == target[1] })
        val themeId = runBlocking { UTabProViewModel.getThemeId(launcher.resources.configuration.orientation) }
        var saved = emptyList<com.sf.base.Theme.UserThemePlugin>()
        // The local layout is written asynchronously, so it is polled; saved keeps the last read
        // list for the restore below.
        assertTrue(waitFor {
            saved = runBlocking { launcher.uTabProViewModel.getPluginListFromLocal(themeId) }
            saved.any { it.id == widget.id && it.locationX == target[0] && it.locationY == target[1] }
        })
        val server = runBlocking { ApiClient.createService(ApiThemeService::class.java).getUserThemePlugins(themeId) }
        assertTrue((server as NetworkResponse.Success).body.listList.any { it.id == widget.id && it.locationX == target[0] && it.locationY == target[1] })
        // The server keeps the layout for the run's other tests: it is put back as it was.
        val before = ArrayList(saved.filterNot { it.id == widget.id && it.locationX == target[0] && it.locationY == target[1] })
        assertTrue(runBlocking { launcher.uTabProViewModel.batchSaveThemePlugins(launcher.resources.configuration.orientation, before) })
    }
}
