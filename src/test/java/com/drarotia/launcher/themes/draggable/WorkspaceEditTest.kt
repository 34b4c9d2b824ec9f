package com.drarotia.launcher.themes.draggable

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.idle
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.logIn
import com.drarotia.launcher.theme.component.center.PluginCell
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The default theme's workspace grid (which cells a drop may take) and, in edit mode, its
 * add-widget sheet.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WorkspaceEditTest : AppTestBase() {

    private fun launcher(): DraggableLauncher {
        val controller = Robolectric.buildActivity(DraggableLauncher::class.java).setup().visible()
        started += controller
        assertTrue(waitFor { controller.get().workspaceBound })
        idle(500)
        return controller.get()
    }

    private fun cards(launcher: DraggableLauncher): List<View> =
        launcher.workspace.dropTargetLayout.widgetContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

    private fun centre(layout: CellLayout, cellX: Int, cellY: Int, spanX: Int, spanY: Int) =
        Rect().also { layout.getCellsRect(cellX, cellY, spanX, spanY, it) }

    @Test
    fun aDropTakesTheNearestFreeCellsItsOwnCellsCountFreeAndAnOversizedItemFindsNone() {
        val launcher = launcher()
        val layout = launcher.workspace.dropTargetLayout
        val card = cards(launcher).first { it.tag is PluginItemInfo }
        val lp = card.layoutParams as CellLayout.LayoutParams
        val at = centre(layout, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan)
        fun taken(x: Int, y: Int, w: Int, h: Int) = cards(launcher).any {
            val o = it.layoutParams as CellLayout.LayoutParams
            x < o.cellX + o.cellHSpan && o.cellX < x + w && y < o.cellY + o.cellVSpan && o.cellY < y + h
        }
        // Over a card, a drop of its size goes to free cells, not over any card.
        val free = layout.findNearestVacantArea(at.centerX(), at.centerY(), lp.cellHSpan, lp.cellVSpan, lp.cellHSpan, lp.cellVSpan, false, null, null)
        assertTrue(free[0] >= 0 && !taken(free[0], free[1], lp.cellHSpan, lp.cellVSpan))
        // The dragged card's own cells count as free: dropped where it was, it stays there.
        val back = layout.findNearestArea(at.centerX(), at.centerY(), lp.cellHSpan, lp.cellVSpan, lp.cellHSpan, lp.cellVSpan, card, null, IntArray(2), 2)
        assertArrayEquals(intArrayOf(lp.cellX, lp.cellY), back)
        // Wider than the grid: no place at its size, but one at its smaller minimum span.
        val span = IntArray(2)
        assertArrayEquals(intArrayOf(-1, -1), layout.findNearestVacantArea(0, 0, layout.countX + 1, 1, layout.countX + 1, 1, true, null, span))
        assertArrayEquals(intArrayOf(-1, -1), span)
        assertArrayEquals(intArrayOf(0, 0), layout.findNearestVacantArea(0, 0, 1, 1, layout.countX + 1, 1, true, null, span))
        assertArrayEquals(intArrayOf(1, 1), span)
    }

    @Test
    fun inEditModeTheAddWidgetButtonOpensTheSheetOfTheThemesWidgets() {
        logIn()
        val launcher = launcher()
        launcher.stateManager.gotoState(LauncherState.EditMode)
        assertTrue(launcher.isInState(LauncherState.EditMode))
        letTapWindowPass()
        launcher.findViewById<View>(R.id.add_widget)!!.performClick()
        idle(1000)
        // The sheet lists the server's widgets of the theme's first type, each with its preview,
        // ready to be dragged onto the grid as a card of its style.
        val list = launcher.dragLayer.findViewById<RecyclerView>(R.id.rv)!!
        fun cells() = (0 until list.childCount).map { list.getChildAt(it) as PluginCell }
        assertTrue(waitFor { idle(100); cells().isNotEmpty() && cells().all { it.previewDrawable != null } })
        for (cell in cells()) {
            val widget = (cell.tag as PendingAddPluginInfo).userThemePlugin!!
            assertEquals(widget.name, cell.titleView.text.toString())
            assertTrue(widget.style, WorkspaceWidgetViewManager.createCardView(launcher, widget, launcher) != null)
        }
    }
}
