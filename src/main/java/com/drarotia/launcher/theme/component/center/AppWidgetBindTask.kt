/*
 * Runnable that sizes an AppWidgetCell's preview image to a widget provider's cell span and then
 * tags the cell with a PendingAddAppWidgetInfo. It reads the frame's current width when it runs.
 * Before layout that width is 0, so any span would collapse the preview to zero size.
 */
package com.drarotia.launcher.theme.component.center

import android.appwidget.AppWidgetProviderInfo
import android.graphics.drawable.Drawable
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.themes.draggable.util.ItemIdUtil

class AppWidgetBindTask(
    private val cell: AppWidgetCell,
    private val cellSpanX: Int,
    private val cellSpanY: Int,
    private val drawable: Drawable?,
    private val info: AppWidgetProviderInfo,
    private val title: String,
) : Runnable {

    override fun run() {
        val frameLayout = cell.frameLayout
        val imageView = cell.widgetImageView
        val frameWidth = frameLayout.width
        val gridConfig = cell.gridConfig
        val widthPx = gridConfig.cellWidth * cellSpanX
        val heightPx = gridConfig.cellHeight * cellSpanY

        // Fit the preview into the frame width while keeping the span's aspect ratio.
        val aspectRatio = widthPx.toFloat() / heightPx
        // Example: cells of 100 by 120 px with span 4 by 2 give 400 by 240 px, a ratio of about
        // 1.67. In a 300 px frame the wider side is clamped, giving 300 by 180. A span smaller
        // than the frame keeps its full pixel size. In the tall branch the height is compared
        // against the frame width as well.
        val sizePair = if (widthPx >= heightPx) {
            if (widthPx >= frameWidth) {
                frameWidth to ((frameWidth / aspectRatio).toInt())
            } else {
                widthPx to heightPx
            }
        } else {
            if (heightPx >= frameWidth) {
                ((frameWidth * aspectRatio).toInt()) to frameWidth
            } else {
                widthPx to heightPx
            }
        }
        imageView.layoutParams.width = sizePair.first
        imageView.layoutParams.height = sizePair.second
        imageView.setImageDrawable(drawable)
        cell.previewDrawable = drawable

        val label = title
        val infoValue = info
        // The id is built only from the hash of the provider's class name and zeros. Binding the
        // same provider again therefore yields the same id.
        val id = ItemIdUtil.packId(infoValue.provider.className.hashCode(), 0, 0)
        cell.tag = PendingAddAppWidgetInfo(
            id, 0, 0, cellSpanX, cellSpanY, -1, label, appWidgetProviderInfo = infoValue
        )
    }
}
