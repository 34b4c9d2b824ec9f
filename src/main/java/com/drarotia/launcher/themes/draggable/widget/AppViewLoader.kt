/*
 * Builds a hidden card view for the pending app item stored in the dragged view's tag as soon as a
 * drag starts, so the card is ready before the drop. The card is sized from the workspace's
 * measured item size and added to the launcher's drag layer. The pending info also receives a
 * reference to the card. When the drag ends, the loader unregisters itself from the drag
 * controller and cancels the build if it is still running.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.view.View
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.theme.component.center.card.AppCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppInfo
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppViewLoader(private val launcher: DraggableLauncher,
                    private val view: View) : DragController.DragListener {

    /**
     * Job of the build started in onDragStart. It stays null until a drag starts and is kept so
     * onDragEnd can cancel it.
     */
    private var preloadJob: Job? = null

    /**
     * The cast runs on first access, inside the coroutine. A tag of any other type throws
     * ClassCastException there.
     */
    private val info by lazy {
        view.tag as PendingAddAppInfo
    }

    override fun onDragStart(dragObject: DropTarget.DragObject) {
        // Dispatchers.Main overrides the scope's dispatcher, so creating the card and changing the
        // drag layer both run on the main thread.
        preloadJob = CommonScope.io().launch(Dispatchers.Main) {
            val cardView = AppCardView(launcher)
            val appItem = info.run { AppItemInfo(id, cellX, cellY, spanX, spanY, minSpanX, minSpanY, appShortcut) }
            // The card is stored on the pending info, so any code holding that info can reach the
            // prebuilt card.
            info.cardView = cardView
            cardView.applyFromAppItem(appItem, launcher.validGridConfig)
            cardView.hide()

            // Index 0 of the result is used as the width and index 1 as the height.
            val size = launcher.workspace.measureItemSize(appItem)
            BaseDragLayer.LayoutParams(size[0], size[1]).also {
                it.customPosition = true
            }.let {
                cardView.layoutParams = it
            }
            launcher.dragLayer.addView(cardView)
            view.tag = info
        }
    }

    override fun onDragEnd() {
        // Removing itself from the listeners limits the loader to a single drag.
        launcher.dragController.dragListeners.remove(this)
        preloadJob?.cancel()
    }
}
