/*
 * Builds the folder dialog entirely in code, with no layout file: a four-column grid gets one
 * vertical cell per app, holding an icon and a one-line name. Each cell's handlers dismiss the
 * dialog before doing anything else. A tap then records the package in AppHistoryService and
 * launches it. A long press hands control back to the grid through the callback.
 */
package com.drarotia.launcher.main.home.portrait

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.utils.launchPackage

/**
 * The apps of a folder of the portrait theme-2 grid. A tap launches the app; a long press closes
 * the dialog and calls [onAppLongClick] (the grid's delete mode).
 */
class AppFolderAppsDialog(
    context: Context,
    private val folder: LocalAppFolder.AppFolder,
    private val onAppLongClick: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(folder.name)
        // Cells fill row by row, so six apps give a row of four and then a row of two.
        val grid = GridLayout(context).apply { columnCount = 4 }
        folder.apps.forEach { app ->
            grid.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // The icon is a fixed square of 58 dp converted to pixels, so every cell's icon is
                // the same size whatever the drawable's own size.
                val size = context.dp(58)
                addView(ImageView(context).apply { setImageDrawable(app.icon) }, LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply {
                    text = app.name
                    // One line keeps a long app name from making its cell taller than the others.
                    maxLines = 1
                })
                setOnClickListener {
                    // Dismissing first means the dialog is gone before the launch or the grid's
                    // delete mode takes over.
                    dismiss()
                    // The package is saved to the history before launchPackage is called.
                    AppHistoryService.getInstance().saveAction(app.pkg)
                    launchPackage(app.pkg)
                }
                setOnLongClickListener {
                    dismiss()
                    onAppLongClick()
                    // Returning true consumes the long press, so the cell's click listener does
                    // not also fire and launch the app.
                    true
                }
            })
        }
        setContentView(grid)
    }
}
