package com.drarotia.launcher.themes.draggable

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.idle
import com.drarotia.launcher.logIn
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Theme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home of the default theme: edit mode, moving and deleting cards by drag (saved to the local
 * server), and launching an app from a card, driven by touch events as a finger would.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class DraggableHomeTest : AppTestBase() {

    private fun launcher(): DraggableLauncher {
        val controller = Robolectric.buildActivity(DraggableLauncher::class.java).setup().visible()
        started += controller
        val launcher = controller.get()
        assertTrue(waitFor { launcher.workspaceBound })
        idle(500)
        return launcher
    }

    private fun cards(launcher: DraggableLauncher): List<View> =
        launcher.workspace.dropTargetLayout.widgetContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

    /** The window point at the centre of the given cells. */
    private fun cellCentre(launcher: DraggableLauncher, cellX: Int, cellY: Int, spanX: Int, spanY: Int): IntArray {
        val layout = launcher.workspace.dropTargetLayout
        val r = android.graphics.Rect()
        layout.getCellsRect(cellX, cellY, spanX, spanY, r)
        val loc = IntArray(2).also { layout.getLocationInWindow(it) }
        return intArrayOf(loc[0] + r.centerX(), loc[1] + r.centerY())
    }

    private fun longPress(launcher: DraggableLauncher, at: IntArray) {
        touch(launcher, MotionEvent.ACTION_DOWN, at[0], at[1])
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
    }

    /** Drags from the finger's place to [to] in small steps and lifts the finger there. */
    private fun dragTo(launcher: DraggableLauncher, from: IntArray, to: IntArray) {
        for (i in 1..10) {
            touch(launcher, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10)
            idle(16)
        }
        touch(launcher, MotionEvent.ACTION_UP, to[0], to[1])
    }

    private fun enterEditMode(launcher: DraggableLauncher) {
        // A long press on the workspace, then a release without moving.
        val free = freeCell(launcher, 1, 1)
        val at = cellCentre(launcher, free[0], free[1], 1, 1)
        longPress(launcher, at)
        touch(launcher, MotionEvent.ACTION_UP, at[0], at[1])
        idle(500)
        assertTrue(launcher.isInState(LauncherState.EditMode))
    }

    /** A vacant spanX x spanY area of the grid, searched row by row. */
    private fun freeCell(launcher: DraggableLauncher, spanX: Int, spanY: Int): IntArray {
        val layout = launcher.workspace.dropTargetLayout
        val taken = cards(launcher).map { it.layoutParams as CellLayout.LayoutParams }
        for (y in 0..layout.countY - spanY) for (x in 0..layout.countX - spanX) {
            if (taken.none { x < it.cellX + it.cellHSpan && it.cellX < x + spanX && y < it.cellY + it.cellVSpan && it.cellY < y + spanY })
                return intArrayOf(x, y)
        }
        throw AssertionError("no vacant ${spanX}x$spanY area")
    }

    private fun serverLayout(launcher: DraggableLauncher) = runBlocking {
        val themeId = UTabProViewModel.getThemeId(launcher.resources.configuration.orientation)
        val answer = ApiClient.createService(ApiThemeService::class.java).getUserThemePlugins(themeId)
        (answer as? NetworkResponse.Success)?.body?.listList.orEmpty()
    }

    /** The launcher's own copy of the layout, written from the server's answer to a save. */
    private fun localLayout(launcher: DraggableLauncher) = runBlocking {
        launcher.uTabProViewModel.getPluginListFromLocal(UTabProViewModel.getThemeId(launcher.resources.configuration.orientation))
    }

    @Test
    fun aCardDraggedTwiceInOneEditSessionIsSavedAtItsLastPlace() {
        logIn()
        val launcher = launcher()
        enterEditMode(launcher)
        val info = cards(launcher).first { it.tag is PluginItemInfo }.tag as PluginItemInfo
        val pluginId = info.plugin!!.id
        var target = intArrayOf(info.cellX, info.cellY)
        fun movedIn(layout: List<Theme.UserThemePlugin>) = layout.any { it.id == pluginId && it.locationX == target[0] && it.locationY == target[1] }
        // Each drag of the session moves the card on to a vacant area, saved before the next.
        repeat(2) {
            val from = cellCentre(launcher, target[0], target[1], info.spanX, info.spanY)
            target = freeCell(launcher, info.spanX, info.spanY)
            longPress(launcher, from)
            dragTo(launcher, from, cellCentre(launcher, target[0], target[1], info.spanX, info.spanY))
            idle(1000)
            assertEquals(target.toList(), listOf(info.cellX, info.cellY))
            assertTrue(waitFor { movedIn(localLayout(launcher)) })
        }
        assertTrue(movedIn(serverLayout(launcher)))
        // A fresh launcher shows the card at its new place.
        val moved = cards(launcher()).mapNotNull { it.tag as? PluginItemInfo }.single { it.plugin!!.id == pluginId }
        assertEquals(target.toList(), listOf(moved.cellX, moved.cellY))
    }

    @Test
    fun aCardDroppedOnTheDeleteTargetIsRemovedAndSaved() {
        logIn()
        val launcher = launcher()
        enterEditMode(launcher)
        val card = cards(launcher).first { it.tag is PluginItemInfo }
        val info = card.tag as PluginItemInfo
        val pluginId = info.plugin!!.id
        val from = cellCentre(launcher, info.cellX, info.cellY, info.spanX, info.spanY)
        longPress(launcher, from)
        val delete = launcher.dragController.dropTargets.filterIsInstance<ButtonDropTarget>().single()
        val at = IntArray(2).also { delete.getLocationInWindow(it) }
        dragTo(launcher, from, intArrayOf(at[0] + delete.width / 2, at[1] + delete.height / 2))
        // The drag view shrinks onto the target and explodes; then the layout is saved.
        idle(3000)
        assertTrue(card !in cards(launcher))
        assertTrue(waitFor { localLayout(launcher).none { it.id == pluginId } })
        assertTrue(serverLayout(launcher).isNotEmpty() && serverLayout(launcher).none { it.id == pluginId })
    }

    @Test
    fun theDeleteTargetStaysShownWhileACardIsHeld() {
        logIn()
        val launcher = launcher()
        enterEditMode(launcher)
        val info = cards(launcher).first { it.tag is PluginItemInfo }.tag as PluginItemInfo
        val from = cellCentre(launcher, info.cellX, info.cellY, info.spanX, info.spanY)
        longPress(launcher, from)
        // Well past its fade-in, the delete target is still there to drop on.
        idle(500)
        val delete = launcher.dragController.dropTargets.filterIsInstance<ButtonDropTarget>().single()
        assertEquals(View.VISIBLE, delete.visibility)
        assertEquals(1f, delete.alpha, 0f)
        touch(launcher, MotionEvent.ACTION_UP, from[0], from[1])
        idle(500)
    }

    @Test
    fun aSavedAppCardComesBackAndOpensItsApp() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "com.example.music.tunebox"
        val pm = shadowOf(app.packageManager)
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val launcher = launcher()
        // The layout as the launcher saves it, with an app card beside the theme's cards.
        val free = freeCell(launcher, 1, 1)
        val saved = ArrayList(localLayout(launcher)).apply {
            add(Theme.UserThemePlugin.newBuilder().setPackageName(pkg).setLocationX(free[0]).setLocationY(free[1]).setSizeW(1).setSizeH(1).build())
        }
        assertTrue(runBlocking { launcher.uTabProViewModel.batchSaveThemePlugins(launcher.resources.configuration.orientation, saved) })
        // A fresh launcher shows the app card, and a tap opens the app.
        val card = cards(launcher()).single { (it.tag as? AppItemInfo)?.appShortcut?.packageName == pkg }
        isThrottled(0)
        idle(1000)
        shadowOf(app).clearNextStartedActivities()
        card.performClick()
        assertEquals(main, shadowOf(app).nextStartedActivity?.component)
    }
}

private var downTime = 0L

/** A touch event at [x], [y] dispatched to the launcher, then the main looper idled; a DOWN starts the gesture. */
internal fun touch(launcher: DraggableLauncher, action: Int, x: Int, y: Int) {
    if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
    val ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x.toFloat(), y.toFloat(), 0)
    launcher.dispatchTouchEvent(ev)
    ev.recycle()
    shadowOf(Looper.getMainLooper()).idle()
}
