package com.drarotia.launcher.themes.draggable

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.idle
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.logIn
import com.drarotia.launcher.theme.component.center.AddAppView
import com.drarotia.launcher.theme.component.center.AppCell
import com.drarotia.launcher.theme.component.center.AppWidgetCell
import com.drarotia.launcher.theme.component.center.card.AppCardView
import com.drarotia.launcher.theme.component.center.card.AppWidgetCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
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
 * The default theme's edit panel, its other two sheets: an installed app, and a system app widget,
 * dragged from the sheet onto the grid become cards there, and the layout is saved.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AddAppAndAppWidgetTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The launcher in edit mode, with the sheet of the edit panel's [button] open. */
    private fun sheetOf(button: Int): DraggableLauncher {
        logIn()
        val controller = Robolectric.buildActivity(DraggableLauncher::class.java).setup().visible()
        started += controller
        val launcher = controller.get()
        assertTrue(waitFor { launcher.workspaceBound })
        idle(500)
        launcher.stateManager.gotoState(LauncherState.EditMode)
        letTapWindowPass()
        launcher.findViewById<View>(button)!!.performClick()
        idle(1000)
        return launcher
    }

    private fun cards(launcher: DraggableLauncher) =
        launcher.workspace.dropTargetLayout.widgetContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private var downTime = 0L

    private fun touch(launcher: DraggableLauncher, action: Int, at: IntArray) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0].toFloat(), at[1].toFloat(), 0)
        launcher.dispatchTouchEvent(ev)
        ev.recycle()
        idle(16)
    }

    /** A long press on [preview] in the sheet, then a drag onto the first vacant spanX x spanY cells; returns them. */
    private fun dragOntoGrid(launcher: DraggableLauncher, preview: View, spanX: Int, spanY: Int): IntArray {
        val layout = launcher.workspace.dropTargetLayout
        val taken = cards(launcher).map { it.layoutParams as CellLayout.LayoutParams }
        val target = (0..layout.countY - spanY).flatMap { y -> (0..layout.countX - spanX).map { x -> intArrayOf(x, y) } }.first { (x, y) ->
            taken.none { x < it.cellX + it.cellHSpan && it.cellX < x + spanX && y < it.cellY + it.cellVSpan && it.cellY < y + spanY }
        }
        val from = IntArray(2).also { preview.getLocationInWindow(it) }.let { intArrayOf(it[0] + preview.width / 2, it[1] + preview.height / 2) }
        touch(launcher, MotionEvent.ACTION_DOWN, from)
        idle(ViewConfiguration.getLongPressTimeout() + 20L)
        assertTrue(launcher.dragController.dragDriver != null)
        val r = Rect().also { layout.getCellsRect(target[0], target[1], spanX, spanY, it) }
        val to = IntArray(2).also { layout.getLocationInWindow(it) }.let { intArrayOf(it[0] + r.centerX(), it[1] + r.centerY()) }
        for (i in 1..10) touch(launcher, MotionEvent.ACTION_MOVE, intArrayOf(from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10))
        touch(launcher, MotionEvent.ACTION_UP, to)
        idle(1500)
        return target
    }

    /** Waits for the launcher's saved layout (the server's answer) to hold [added], checks the server has it, then (from the [restarted] home) puts the server's layout back. */
    private fun assertSavedThenRestore(launcher: DraggableLauncher, restarted: () -> DraggableLauncher = { launcher }, added: (Theme.UserThemePlugin) -> Boolean) {
        val orientation = launcher.resources.configuration.orientation
        val themeId = runBlocking { UTabProViewModel.getThemeId(orientation) }
        var saved = emptyList<Theme.UserThemePlugin>()
        assertTrue(waitFor { saved = runBlocking { launcher.uTabProViewModel.getPluginListFromLocal(themeId) }; saved.any(added) })
        // The server keeps the layout for the run's other tests: it is put back as it was.
        assertTrue(runBlocking { restarted().uTabProViewModel.batchSaveThemePlugins(orientation, ArrayList(saved.filterNot(added))) })
    }

    @Test
    fun anAppDraggedFromTheAppSheetOntoTheGridBecomesAnAppCardThereAndIsSaved() {
        val pkg = "com.example.music.tunebox"
        val main = ComponentName(pkg, "$pkg.Main")
        val launcher = sheetOf(R.id.add_app)
        val list = launcher.dragLayer.findViewById<RecyclerView>(R.id.rv)!!
        val apps = list.adapter as AddAppView.AppItemAdapter
        // The app is installed while the sheet is open (the sheet takes the scans that come once its list exists).
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // What the user's privacy agreement starts: among others, the scan of the installed apps.
        (app as App).initAfterAgreement()
        // The user scrolls the sheet to the app, listed after the launcher's own entries.
        list.scrollToPosition(waitForValue { apps.currentList.indexOfFirst { it.pkg == pkg }.takeIf { it >= 0 } })
        val cell = waitForValue { rows(list).singleOrNull { (it.tag as? PendingAddAppInfo)?.appShortcut?.packageName == pkg } as AppCell? }
        val target = dragOntoGrid(launcher, cell.snapshotView, 1, 1)
        // The grid shows an app card of that app at those cells, and the saved layout holds it.
        val card = cards(launcher).single { (it.tag as? AppItemInfo)?.appShortcut?.packageName == pkg }
        assertTrue(card is AppCardView)
        assertEquals(target.toList(), (card.tag as AppItemInfo).let { listOf(it.cellX, it.cellY) })
        assertSavedThenRestore(launcher) { it.packageName == pkg && it.locationX == target[0] && it.locationY == target[1] }
    }

    @Test
    fun aSystemAppWidgetDraggedFromItsSheetOntoTheGridIsBoundAndHostedThereAndSaved() {
        // An app with a clock widget, which the system lets the launcher bind.
        val pkg = "com.example.clock"
        val provider = ComponentName(pkg, "$pkg.ClockWidget")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; icon = android.R.drawable.sym_def_app_icon }
        })
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
            this.provider = provider
            providerInfo = pm.addReceiverIfNotPresent(provider)
            minWidth = 150
            minHeight = 60
            previewImage = android.R.drawable.sym_def_app_icon
        })
        widgets.setAllowedToBindAppWidgets(true)
        // A head unit's settings app handles ACTION_APPWIDGET_BIND, and App.onCreate then makes
        // the widget host; App.onCreate runs before a test can install that app, so the host is
        // made here as it makes it.
        WidgetHostManager.host = AppWidgetHost(app, Int.MAX_VALUE).also { shadowOf(it).setAppWidgetIdToAllocate(42) }
        WidgetHostManager.initialized = true

        val launcher = sheetOf(R.id.add_app_widget)
        val list = launcher.dragLayer.findViewById<RecyclerView>(R.id.rv_app_widget)!!
        val cell = waitForValue { rows(list).singleOrNull { (it as AppWidgetCell).previewDrawable != null } as AppWidgetCell? }
        val pending = cell.tag as PendingAddAppWidgetInfo
        val target = dragOntoGrid(launcher, cell.snapshotView, pending.spanX, pending.spanY)
        // The widget is bound to the id the host gave, and its card on the grid hosts that widget.
        assertEquals(provider, AppWidgetManager.getInstance(app).getAppWidgetInfo(42)?.provider)
        val card = cards(launcher).single { it.tag is AppWidgetItemInfo } as AppWidgetCardView
        val info = card.tag as AppWidgetItemInfo
        assertEquals(listOf(target[0], target[1], 42), listOf(info.cellX, info.cellY, info.appWidgetId))
        assertEquals(provider, (card.getChildAt(0) as AppWidgetHostView).appWidgetInfo.provider)
        assertSavedThenRestore(launcher, restarted = {
            // The home starts again: the saved widget is bound and hosted again at its cells.
            started.removeAt(started.lastIndex).pause().stop().destroy()
            val home = Robolectric.buildActivity(DraggableLauncher::class.java).setup().visible().also { started += it }.get()
            assertTrue(waitFor { home.workspaceBound })
            val again = cards(home).single { it.tag is AppWidgetItemInfo } as AppWidgetCardView
            assertEquals(target.toList(), (again.tag as AppWidgetItemInfo).let { listOf(it.cellX, it.cellY) })
            assertEquals(provider, (again.getChildAt(0) as AppWidgetHostView).appWidgetInfo.provider)
            home
        }) { it.appWidgetInfo == provider.flattenToString() && it.locationX == target[0] && it.locationY == target[1] }
    }
}
