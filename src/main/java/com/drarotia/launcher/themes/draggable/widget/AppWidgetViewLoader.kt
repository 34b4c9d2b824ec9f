/*
 * Prepares a hidden card for a pending widget when a drag starts, so the card exists before the
 * drop. The card shows the provider's preview image and is sized from the workspace's measured
 * item size. Unlike the app loader, the card is built and configured on the scope's own
 * dispatcher. Only adding it to the drag layer and rewriting the tag switch to the main thread.
 * Ending the drag unregisters the loader and cancels any build still running.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.theme.component.center.AppWidgetCell
import com.drarotia.launcher.theme.component.center.card.AppWidgetCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppWidgetViewLoader(private val launcher: DraggableLauncher,
                          private val view: View) : DragController.DragListener {

    /**
     * Job of the build started in onDragStart. It stays null until a drag starts and is kept so
     * onDragEnd can cancel it.
     */
    private var preloadJob: Job? = null

    /**
     * The cast happens on first access inside the coroutine, so a tag of the wrong type fails
     * there rather than at construction.
     */
    private val info by lazy {
        view.tag as PendingAddAppWidgetInfo
    }

    override fun onDragStart(dragObject: DropTarget.DragObject) {
        preloadJob = CommonScope.io().launch {
            val cardView = AppWidgetCardView(launcher)
            // Copies the pending widget's placement, spans, id and provider into an item info.
            // That info serves as the card's tag, feeds the preview loader and is used for
            // measuring.
            val appWidgetItem = info.run { AppWidgetItemInfo(itemType, container, screenId, cellX, cellY, spanX, spanY, appWidgetId, appWidgetProviderInfo) }
            info.widgetCardView = cardView

            // Show the widget preview image inside the card.
            cardView.tag = appWidgetItem
            val previewView = ImageView(cardView.context)
            previewView.setImageDrawable(
                AppWidgetCell.loadPreviewDrawable(previewView.context, appWidgetItem.appWidgetProviderInfo))
            // A MATCH_PARENT preview fills the whole card, so it follows whatever size the layout
            // params below give the card.
            cardView.addView(
                previewView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            cardView.hide()

            // Index 0 of the result is used as the width and index 1 as the height.
            val size = launcher.workspace.measureItemSize(appWidgetItem)
            BaseDragLayer.LayoutParams(size[0], size[1]).also {
                it.customPosition = true
            }.let {
                cardView.layoutParams = it
            }
            // The card joins the drag layer on the main thread, the only one that may change its views.
            withContext(Dispatchers.Main) {
                launcher.dragLayer.addView(cardView)
                view.tag = info
            }
        }
    }

    override fun onDragEnd() {
        launcher.dragController.dragListeners.remove(this)
        // withContext checks for cancellation on entry. A job cancelled before that point never
        // adds the card to the drag layer, though widgetCardView may already be set.
        preloadJob?.cancel()
    }
}
